/*
 * Writes and reads Parcel values in the form the Binder calls share. A nullable Parcelable goes as
 * an int flag followed by its data, and an interface goes as its binder or null. checkNoDataAvail
 * then confirms that the reads took every byte. Reads must mirror writes in the same order, or
 * later values come out shifted.
 */
package app.core;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** How the Binder calls write and read their arguments. */
public final class ParcelUtils {
    public static final ClassLoader CLASS_LOADER = ParcelUtils.class.getClassLoader();

    private ParcelUtils() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            // A 0 flag with no data marks null, so readParcelable can tell a missing value from a
            // present one.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // A zero flag gives null without calling the creator; any nonzero flag means the value's
        // data follows.
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    public static void checkNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        // Bytes left after the reads mean the reader took less than the writer wrote, so this
        // throws instead of ignoring them.
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
