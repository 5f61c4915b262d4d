package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The parameters the measurement service is initialised with. */
public final class KeyManager implements Parcelable {
    public static final Creator<KeyManager> CREATOR = new Creator<KeyManager>() {
        @Override
        public KeyManager createFromParcel(Parcel source) {
            return new KeyManager(source.readBundle(ParcelUtils.CLASS_LOADER));
        }

        @Override
        public KeyManager[] newArray(int size) {
            return new KeyManager[size];
        }
    };

    public final Bundle params;

    public KeyManager(Bundle params) {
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
