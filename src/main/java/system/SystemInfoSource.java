/*
 * Keeps the context it was built with, for readers of the device's build.
 */
package system;

import android.content.Context;

/** The device's build, which the settings snapshot describes. */
public final class SystemInfoSource {
    public final Context context;

    public SystemInfoSource(Context context) {
        this.context = context;
    }
}
