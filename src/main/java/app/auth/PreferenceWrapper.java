/*
 * Reads give null for a missing key; writes use apply(), which updates memory at once and writes
 * to disk in the background.
 */
package app.auth;

import android.content.SharedPreferences;

/** String values in one preferences file. */
public final class PreferenceWrapper {
    public final SharedPreferences prefs;

    public PreferenceWrapper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
