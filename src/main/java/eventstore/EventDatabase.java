/*
 * Keeps events waiting for upload in SQLite, along with their transport contexts, payload chunks,
 * metadata, drop counts and the last metrics upload time. Because onConfigure turns on foreign
 * keys, deleting an event or context also deletes its dependent rows. Work is passed in as
 * EventStoreOperation objects: runInTransaction hands them the database, and withCursor hands them
 * a cursor and then closes it. loadEvents and recordFailure combine these with RootCheckTask
 * operations, and loadSnapshot hands its reading to a PackageScanTask.
 */
package eventstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.auth.PackageScanTask;
import app.core.DatabaseHelper;
import app.priority.PriorityMapper;
import app.rootcheck.RootCheckTask;

import encoding.EncodedString;
import events.EventContext;
import holders.SnapshotParts;
import metrics.EventStoreSnapshot;
import suppliers.Supplier;
import time.WallClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The SQLite store of events waiting for upload, with their chunks, metadata and drop counts. */
public class EventDatabase extends DatabaseHelper {
    /**
     * Default encoding name; since EncodedString compares by name, any other instance named proto
     * is equal to it.
     */
    public static final EncodedString DEFAULT_ENCODING = new EncodedString("proto");
    public static final int SCHEMA_VERSION = 1;

    public final EventStoreLimits limits;
    public final WallClock clock;
    public final Supplier namespaceProvider;

    public EventDatabase(Context context, String name, EventStoreLimits limits, WallClock clock, Supplier namespaceProvider) {
        super(context, name, null, SCHEMA_VERSION);
        this.limits = limits;
        this.clock = clock;
        this.namespaceProvider = namespaceProvider;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // SQLite leaves foreign keys off unless asked; without this the ON DELETE CASCADE clauses
        // do nothing, and chunks and metadata outlive their events.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One row per distinct backend, priority and extras; events refer to it by context_id.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)");
        // num_attempts counts failed uploads and recordFailure compares it with 16; inline
        // defaults to 1.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES"
                + " transport_contexts(_id) ON DELETE CASCADE, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL,"
                + " uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER,"
                + " num_attempts INTEGER NOT NULL, inline BOOLEAN NOT NULL DEFAULT 1, product_id INTEGER,"
                + " pseudonymous_id TEXT, experiment_ids_clear_blob BLOB, experiment_ids_encrypted_blob BLOB)");
        // The composite key allows each chunk number only once per event, and the chunks are
        // removed with their event.
        db.execSQL("CREATE TABLE event_payloads (event_id INTEGER NOT NULL REFERENCES events(_id) ON DELETE CASCADE,"
                + " sequence_num INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (event_id, sequence_num))");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL REFERENCES"
                + " events(_id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL)");
        // One counter per log source and reason; reason holds a DropReason code.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        // A single-row table holding the last metrics upload time.
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        // Seeds the row with the creation time, so the table is never empty once the database
        // exists.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
    }

    /**
     * Leaves existing tables as they are on any version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Runs the operation on the database in a transaction, nested in the caller's if there is one. */
    public final Object runInTransaction(EventStoreOperation operation) {
        SQLiteDatabase db = getDatabase();
        // Nests inside a transaction the caller already has open; the outermost one commits only
        // if every nested level marked success.
        db.beginTransaction();
        try {
            Object result = operation.apply(db);
            // Reached only when apply returns normally; if apply throws, this is skipped and
            // endTransaction rolls the work back.
            db.setTransactionSuccessful();
            return result;
        } finally {
            // Always runs, even when apply throws, so the connection is never left inside an open
            // transaction.
            db.endTransaction();
        }
    }

    /** Applies the operation to the cursor, then closes it. */
    public static Object withCursor(Cursor cursor, EventStoreOperation operation) {
        try {
            // The cursor is closed whether apply returns or throws, so operations never close it
            // themselves.
            return operation.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The row id of the context's transport_contexts row, or null when it has none. */
    public static Long getContextId(SQLiteDatabase db, EventContext context) {
        // rawQuery binds only strings; SQLite turns this text back into a number when comparing it
        // with the INTEGER priority column.
        String priority = String.valueOf(PriorityMapper.priorityToInt(context.priority));
        String selection = "SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND ";
        // In SQL, a comparison with NULL is never true, so null extras need IS NULL instead of a
        // bound parameter.
        Cursor cursor = context.extras == null
                ? db.rawQuery(selection + "extras IS NULL", new String[] {context.backendName, priority})
                : db.rawQuery(selection + "extras = ?", new String[] {context.backendName, priority,
                        android.util.Base64.encodeToString(context.extras, 0)});
        try {
            // Only the first matching row is used; null tells the caller the context has no row
            // yet.
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** The context's stored events, each with its payload put back together and its metadata. */
    public final List<StoredEvent> loadEvents(EventContext context) {
        List<StoredEvent> events = new ArrayList<>();
        Long contextId = getContextId(getDatabase(), context);
        // With no context row there can be no events, so an empty list is returned rather than
        // null.
        if (contextId == null) {
            return events;
        }
        // Rows arrive in _id order; withCursor closes the cursor after the RootCheckTask reads it,
        // and the loop below uses the events list it filled.
        withCursor(getDatabase().query("events", new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms",
                "payload_encoding", "payload", "code", "inline", "product_id", "pseudonymous_id",
                "experiment_ids_clear_blob", "experiment_ids_encrypted_blob"}, "context_id = ?",
                new String[] {contextId.toString()}, null, null, "_id"), new RootCheckTask(this, events, context, 6));
        for (StoredEvent event : events) {
            // One metadata query per event, in _id order, so names come back in the order they
            // were stored.
            Cursor cursor = getDatabase().query("event_metadata", new String[] {"name", "value"}, "event_id = ?",
                    new String[] {String.valueOf(event.id)}, null, null, "_id");
            while (cursor.moveToNext()) {
                // Goes into the details' shared metadata map; a repeated name replaces the earlier
                // value.
                event.details.metadata.put(cursor.getString(0), cursor.getString(1));
            }
            cursor.close();
        }
        return events;
    }

    /**
     * Counts one more failed attempt for each event; events at the attempt limit are counted as
     * dropped and deleted.
     */
    public final void recordFailure(Iterable<StoredEvent> events) {
        // Everything runs in one transaction, so if any step throws, no attempt count changes.
        runInTransaction(target -> {
            SQLiteDatabase db = (SQLiteDatabase) target;
            // A temp table holds the ids so one UPDATE can match them all; IF NOT EXISTS lets the
            // same table be reused across calls on this connection.
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS failed_events (event_id INTEGER)");
            for (StoredEvent event : events) {
                // An id listed twice still gets only one increment, because the UPDATE matches ids
                // with IN.
                db.execSQL("INSERT INTO failed_events VALUES (?)", new Object[] {event.id});
            }
            // The RootCheckTask gets the increment statement and a query that counts, by transport
            // name, events with 16 or more attempts; for example, an event at 15 that fails again
            // reaches 16 and is counted.
            new RootCheckTask(this, "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id IN"
                    + " (SELECT event_id FROM failed_events)", "SELECT transport_name, COUNT(*) FROM events"
                    + " WHERE num_attempts >= 16 GROUP BY transport_name", 5).apply(db);
            // Emptied so the next call does not see these ids again; the temp table itself stays
            // for the connection.
            db.execSQL("DELETE FROM failed_events");
            return null;
        });
    }

    /** Drop counts by log source, the last metrics upload, the storage used and the namespace. */
    public final EventStoreSnapshot loadSnapshot() {
        // The parts are filled in while the snapshot is read; batches starts as an empty list.
        SnapshotParts parts = new SnapshotParts();
        parts.batches = new ArrayList();
        // Drops grouped by log source, in the order sources are first seen.
        Map bySource = new LinkedHashMap();
        // Runs in a transaction; the cast depends on the PackageScanTask returning an
        // EventStoreSnapshot.
        return (EventStoreSnapshot) runInTransaction(new PackageScanTask(this, "SELECT log_source, reason,"
                + " events_dropped_count FROM log_event_dropped", bySource, parts));
    }
}
