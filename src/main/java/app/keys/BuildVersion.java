/*
 * Reports the device's API level from Build.VERSION.SDK_INT, for version checks.
 */
package app.keys;

import android.os.Build;

public final class BuildVersion {
    private BuildVersion() {
    }

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }
}
