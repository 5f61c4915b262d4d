/*
 * Pairs a PackageInfo with a package name as an immutable value that can travel in a Parcel. Both
 * fields are rejected when null at construction, and equality and hashing use both. writeToParcel
 * writes the PackageInfo before the name, so any reader must take them in that order.
 */
package app.security2;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import creators.IndexedCreator;

import app.text.StringDecoder;

import checks.Checks;

import java.util.Objects;

public final class InstalledPackage implements Parcelable {
    public static final Parcelable.Creator<InstalledPackage> CREATOR = new IndexedCreator(8);
    public final PackageInfo packageInfo;
    public final String packageName;

    public InstalledPackage(PackageInfo packageInfo, String packageName) {
        Checks.checkArgNotNull(packageInfo, StringDecoder.decode(StringDecoder.fromHex("CB15F9F9BAC4DCAD9050B9")));
        Checks.checkArgNotNull(packageName, StringDecoder.decode(StringDecoder.fromHex("C911FBE1B4CD")));
        this.packageInfo = packageInfo;
        this.packageName = packageName;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Returning 0 declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstalledPackage)) {
            return false;
        }
        InstalledPackage installedPackage = (InstalledPackage) obj;
        return Objects.equals(this.packageInfo, installedPackage.packageInfo) && Objects.equals(this.packageName, installedPackage.packageName);
    }

    @Override
    public final int hashCode() {
        // Example: with a name hash of 5 and an info hash of 2, the result is 5 + 2 * 31 = 67.
        // Overflow wraps silently. No null check is needed because the constructor rejects nulls.
        return this.packageName.hashCode() + (this.packageInfo.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringDecoder.decode(StringDecoder.fromHex("E801E9E2B2C0D08B8B459763B15EFBD86500AE045DC293D4DA9540078861")) + this.packageInfo + StringDecoder.decode(StringDecoder.fromHex("9754E8F7BAD0D68AC3")) + this.packageName + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkArgNotNull(parcel, StringDecoder.decode(StringDecoder.fromHex("D401EE")));
        // The flags argument is passed through unchanged to the nested Parcelable write.
        parcel.writeParcelable(this.packageInfo, i);
        parcel.writeString(this.packageName);
    }
}
