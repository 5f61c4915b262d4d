/*
 * Adds nothing to ReportStore, so it opens the same preferences file as any other store.
 */
package app.auth;

import android.content.Context;

/** The report store as the root check holds it. */
public final class StorageHolder extends ReportStore {
    public StorageHolder(Context context) {
        super(context);
    }
}
