/*
 * Opens the file in MODE_PRIVATE at construction and keeps the given key names as the same array,
 * uncopied.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

/** Opens a named preferences file; keys are the names its values are known by. */
public class PrefsFileResolver {
    public static final String dirSuffix = "/shared_prefs/";

    public final SharedPreferences prefs;
    public final String[] keys;

    public PrefsFileResolver(Context context, String name, String[] keys) {
        // Android hands back the same SharedPreferences object for one name within a process.
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.keys = keys;
    }
}
