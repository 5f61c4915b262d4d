/*
 * Opens the private preferences file that holds the launch times; the order of KEYS is the kind
 * index LongReader uses, so reordering it swaps first and latest.
 */
package sources;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's launch times: first (kind 0) and latest (kind 1). */
public final class PrefsSource {
    public static final String FILE = "security_launches";
    public static final String[] KEYS = {"first_launch", "last_launch"};

    public final SharedPreferences prefs;

    public PrefsSource(Context context) {
        this.prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
