package app.compat;

import android.content.pm.PackageManager;

public final class FlagProvider {
    private FlagProvider() {
    }

    /** No extra flags, in the form API 33 takes them. */
    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0);
    }
}
