/*
 * Rebuilds InstalledPackage objects from a Parcel and makes typed arrays for them. Each object is
 * read as a PackageInfo followed by one string.
 */
package creators;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import app.security2.InstalledPackage;

/** The Parcel creator of a parcelable type, by kind; kind 8 makes InstalledPackages. */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Fields must be read in the order they were written: the PackageInfo first, then the
        // string, or the later read gets the wrong bytes.
        PackageInfo info = source.readParcelable(PackageInfo.class.getClassLoader(), PackageInfo.class);
        return new InstalledPackage(info, source.readString());
    }

    @Override
    public Object[] newArray(int size) {
        // Always an InstalledPackage array, whatever the kind.
        return new InstalledPackage[size];
    }
}
