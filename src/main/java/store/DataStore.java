/*
 * Opens the private preferences file that holds the SDK's own values; EntryReader reads all of it.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own stored values. */
public final class DataStore {
    public static final String FILE = "security_data";

    public final SharedPreferences prefs;

    public DataStore(Context context) {
        this.prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
