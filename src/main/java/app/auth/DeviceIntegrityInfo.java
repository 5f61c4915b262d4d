/*
 * Captures the package name, the manufacturer and model joined by a space, and the API level once,
 * at construction.
 */
package app.auth;

import android.content.Context;
import android.os.Build;

/** The device a report comes from. */
public final class DeviceIntegrityInfo {
    public final String packageName;
    public final String model;
    public final int apiLevel;

    public DeviceIntegrityInfo(Context context) {
        this.packageName = context.getPackageName();
        this.model = Build.MANUFACTURER + " " + Build.MODEL;
        this.apiLevel = Build.VERSION.SDK_INT;
    }
}
