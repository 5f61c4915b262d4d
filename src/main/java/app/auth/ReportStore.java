/*
 * Opens the file named FILE in private mode and wraps it, so every ReportStore in one process
 * works on the same stored values.
 */
package app.auth;

import android.content.Context;

/** The check results the SDK keeps between runs, in its own preferences file. */
public class ReportStore {
    public static final String FILE = "security_reports";

    public final PreferenceWrapper preferences;

    public ReportStore(Context context) {
        this.preferences = new PreferenceWrapper(context.getSharedPreferences(FILE, Context.MODE_PRIVATE));
    }
}
