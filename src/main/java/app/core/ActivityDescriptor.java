package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** The activity a lifecycle or screen call is about. */
public final class ActivityDescriptor implements Parcelable {
    public static final Creator<ActivityDescriptor> CREATOR = new Creator<ActivityDescriptor>() {
        @Override
        public ActivityDescriptor createFromParcel(Parcel source) {
            return new ActivityDescriptor(source.readInt(), source.readString());
        }

        @Override
        public ActivityDescriptor[] newArray(int size) {
            return new ActivityDescriptor[size];
        }
    };

    public final int activityId;
    public final String activityName;

    public ActivityDescriptor(int activityId, String activityName) {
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
