/*
 * Counts dropped events in log_event_dropped, one row per source and reason, and adds each new
 * drop to that row's total.
 */
package upload;

import android.database.sqlite.SQLiteDatabase;

import eventstore.EventStoreOperation;
import metrics.DropReason;

/** Adds dropped events to their source's count for the reason. */
public final class EventDroppedLog implements EventStoreOperation {
    public final long count;
    public final String logSource;
    public final DropReason reason;

    public EventDroppedLog(long count, String logSource, DropReason reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }

    @Override
    public Object apply(Object target) {
        SQLiteDatabase db = (SQLiteDatabase) target;
        // The upsert needs a unique constraint on (log_source, reason). count is bound twice, once
        // for a new row and once for the increment, so drops of 3 and then 2 leave 5. The reason
        // is stored by ordinal, so reordering DropReason changes what stored rows mean.
        db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)"
                + " ON CONFLICT (log_source, reason) DO UPDATE SET events_dropped_count = events_dropped_count + ?",
                new Object[] {logSource, reason.ordinal(), count, count});
        return null;
    }
}
