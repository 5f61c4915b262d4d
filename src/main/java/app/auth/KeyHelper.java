/*
 * Adds nothing to ReportStore, so it opens the same preferences file as any other store.
 */
package app.auth;

import android.content.Context;

/** The report store as the key-store check holds it. */
public final class KeyHelper extends ReportStore {
    public KeyHelper(Context context) {
        super(context);
    }
}
