/*
 * Reads the last upload time from the first column of a cursor's first row and pairs it with a
 * time fixed when the reader was made.
 */
package eventstore;

import android.database.Cursor;

import metrics.UploadState;

/** Reads the last metrics upload time and pairs it with the current time. */
public final class UploadStateReader implements EventStoreOperation {
    /**
     * Captured at construction, not when apply runs.
     */
    public final long now;
    public final int kind;

    public UploadStateReader(long now, int kind) {
        this.now = now;
        this.kind = kind;
    }

    @Override
    public Object apply(Object target) {
        Cursor cursor = (Cursor) target;
        // An empty cursor gives 0, for example UploadState(0, now); only the first row is read,
        // and closing the cursor is left to the caller, such as withCursor.
        long lastUpload = cursor.moveToNext() ? cursor.getLong(0) : 0L;
        return new UploadState(lastUpload, now);
    }
}
