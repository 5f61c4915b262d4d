package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** The activity a lifecycle or screen call is about. */
public final class CipherSpecConfig implements Parcelable {
    public static final Creator<CipherSpecConfig> CREATOR = new Creator<CipherSpecConfig>() {
        @Override
        public CipherSpecConfig createFromParcel(Parcel source) {
            return new CipherSpecConfig(source.readInt(), source.readString());
        }

        @Override
        public CipherSpecConfig[] newArray(int size) {
            return new CipherSpecConfig[size];
        }
    };

    public final int activityId;
    public final String activityName;

    public CipherSpecConfig(int activityId, String activityName) {
        this.activityId = activityId;
        this.activityName = activityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(activityId);
        dest.writeString(activityName);
    }
}
