/*
 * Reads string values from the secure, system and global settings tables through one content
 * resolver, and turns a missing key into an empty string so callers never get null.
 */
package sources;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/** The device's settings tables; an unset key reads as "". */
public final class GlobalSettingsSource {
    public final ContentResolver resolver;

    public GlobalSettingsSource(Context context) {
        this.resolver = context.getContentResolver();
    }

    /**
     * Maps null from the settings provider to "", so an unset key and a key set to "" read the
     * same.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public String getSecure(String key) {
        return orEmpty(Settings.Secure.getString(resolver, key));
    }

    public String getSystem(String key) {
        return orEmpty(Settings.System.getString(resolver, key));
    }

    public String getGlobal(String key) {
        return orEmpty(Settings.Global.getString(resolver, key));
    }
}
