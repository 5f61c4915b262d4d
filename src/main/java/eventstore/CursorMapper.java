/*
 * Turns each (transport name, count) row of a cursor into an EventDroppedLog with reason
 * MAX_RETRIES_REACHED and runs it through the store.
 */
package eventstore;

import android.database.Cursor;

import metrics.DropReason;
import upload.EventDroppedLog;

/** Kind 2: rows of (transport name, count) are logged as events dropped after too many retries. */
public final class CursorMapper implements EventStoreOperation {
    public final EventDatabase store;
    public final int kind;

    public CursorMapper(EventDatabase store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object target) {
        Cursor cursor = (Cursor) target;
        while (cursor.moveToNext()) {
            // Column 0 is the transport name and column 1 the count, so the query must select them
            // in that order; each row runs in its own transaction, nested in the caller's if one
            // is open.
            store.runInTransaction(new EventDroppedLog(cursor.getLong(1), cursor.getString(0), DropReason.MAX_RETRIES_REACHED));
        }
        return null;
    }
}
