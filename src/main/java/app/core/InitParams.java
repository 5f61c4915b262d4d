package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The parameters the measurement service is initialised with. */
public final class InitParams implements Parcelable {
    public static final Creator<InitParams> CREATOR = new Creator<InitParams>() {
        @Override
        public InitParams createFromParcel(Parcel source) {
            return new InitParams(source.readBundle(ParcelUtils.CLASS_LOADER));
        }

        @Override
        public InitParams[] newArray(int size) {
            return new InitParams[size];
        }
    };

    public final Bundle params;

    public InitParams(Bundle params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(params);
    }
}
