/*
 * Tests EventDatabase, a SQLite store of events kept per transport context. RootCheckTask is built
 * with an int code as its last argument. Here 0 is used with an EventContextHolder to store and
 * schedule an upload, 4 with runInTransaction to store, and 6 with withCursor to read rows. The
 * store is opened with a fixed clock of 1000 ms and namespace "ns", so snapshot times and
 * namespace are known values. Tests read back events, drop records, attempt counts and raw table
 * sizes.
 */
package eventstore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.rootcheck.RootCheckTask;

import events.EventBuilder;
import events.EventContext;
import events.EventDetails;
import events.EventPayload;
import metrics.DropReason;
import metrics.EventBatch;
import metrics.EventStoreSnapshot;
import metrics.LogEventDropped;
import scheduler.EventContextHolder;
import transport.Priority;
import upload.EventWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private EventDatabase store;

    @Before
    public void open() {
        // Each test gets its own store on events.db, with a 10 MiB limit (10 × 1024 × 1024 bytes).
        store = new EventDatabase(context, "events.db", new EventStoreLimits(10L * 1024 * 1024, 4), () -> 1000L, () -> "ns");
    }

    /**
     * Fixed event time 5, uptime 6 and code 7, so loaded events can be compared field by field.
     */
    private static EventDetails event(String transport, byte[] payload, Map metadata) {
        EventBuilder builder = new EventBuilder();
        builder.transportName = transport;
        builder.eventMillis = 5L;
        builder.uptimeMillis = 6L;
        builder.code = 7;
        builder.metadata.putAll(metadata);
        return builder.setPayload(new EventPayload(EventDatabase.DEFAULT_ENCODING, payload)).build();
    }

    private long count(String table) {
        Cursor cursor = store.getDatabase().rawQuery("SELECT COUNT(*) FROM " + table, null);
        cursor.moveToNext();
        long n = cursor.getLong(0);
        cursor.close();
        return n;
    }

    @Test
    public void storesEventSchedulesUploadAndLoadsItBack() {
        EventContext backend = new EventContext("backend", Priority.HIGHEST, new byte[] {1});
        byte[] payload = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        new RootCheckTask(new EventContextHolder(store, new EventWriter(context)), backend,
                event("t1", payload, Map.of("a", "1", "b", "2")), 0).execute();
        new RootCheckTask(new EventContextHolder(store, new EventWriter(context)), backend,
                event("t2", new byte[] {9}, Map.of()), 0).execute();
        new RootCheckTask(new EventContextHolder(store, new EventWriter(context)),
                new EventContext("other", Priority.DEFAULT, null), event("t3", new byte[] {8}, Map.of()), 0).execute();

        // There are three payload rows but only two transport_contexts rows, because the two
        // backend events share one context.
        assertEquals(3, count("event_payloads"));
        assertEquals(2, count("transport_contexts"));
        List<JobInfo> jobs = context.getSystemService(JobScheduler.class).getAllPendingJobs();
        // There is one pending job per context, two here, and the first carries attempt 1 in its
        // extras.
        assertEquals(2, jobs.size());
        assertEquals(1, jobs.get(0).getExtras().getInt("attempt"));

        // Loads only the backend context's events, in insertion order, with payload bytes,
        // metadata and code read back.
        List<StoredEvent> loaded = store.loadEvents(backend);
        assertEquals(2, loaded.size());
        EventDetails first = loaded.get(0).details;
        assertEquals("t1", first.transportName);
        assertArrayEquals(payload, first.payload.bytes);
        assertEquals(Map.of("a", "1", "b", "2"), first.metadata);
        assertEquals(Integer.valueOf(7), first.code);
        assertArrayEquals(new byte[] {9}, loaded.get(1).details.payload.bytes);
        assertEquals(1, store.loadEvents(new EventContext("other", Priority.DEFAULT, null)).size());
        assertTrue(store.loadEvents(new EventContext("none", Priority.DEFAULT, null)).isEmpty());
    }

    @Test
    public void fullStoreLogsOneDropAndStoresNothing() {
        // A 1-byte limit means the very first insert already exceeds it.
        EventDatabase full = new EventDatabase(context, "full.db", new EventStoreLimits(1, 4), () -> 1L, () -> "ns");
        Object result = full.runInTransaction(new RootCheckTask(full, event("t", new byte[] {1}, Map.of()),
                new EventContext("b", Priority.DEFAULT, null), 4));
        // The insert returns -1 and records one CACHE_FULL drop with count 1 instead of a row.
        assertEquals(-1L, result);
        EventStoreSnapshot snapshot = full.loadSnapshot();
        LogEventDropped drop = (LogEventDropped) ((EventBatch) snapshot.batches.get(0)).drops.get(0);
        assertEquals(DropReason.CACHE_FULL, drop.reason);
        assertEquals(1L, drop.count);
    }

    @Test
    public void nullTransportNameStopsTheLoad() {
        SQLiteDatabase db = store.getDatabase();
        List list = new ArrayList();
        // One row with NULL in the second column, where the loader expects the transport name, so
        // reading it throws NullPointerException.
        Cursor cursor = db.rawQuery("SELECT 1, NULL, 1, 1, NULL, x'01', NULL, 1, NULL, NULL, NULL, NULL", null);
        try {
            EventDatabase.withCursor(cursor, new RootCheckTask(store, list, new EventContext("b", Priority.DEFAULT, null), 6));
            fail();
        } catch (NullPointerException expected) {
            // withCursor must close the cursor even when the callback throws.
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void failuresBumpAttemptsAndPurgeAtSixteen() {
        EventContext backend = new EventContext("backend", Priority.VERY_LOW, null);
        store.runInTransaction(new RootCheckTask(store, event("t", new byte[] {1, 2, 3, 4, 5, 6}, Map.of("m", "v")), backend, 4));
        store.runInTransaction(new RootCheckTask(store, event("t", new byte[] {1}, Map.of()), backend, 4));
        List<StoredEvent> events = store.loadEvents(backend);
        // Sets the first event's attempts to 14, so two failures take it to 16.
        store.getDatabase().execSQL("UPDATE events SET num_attempts = 14 WHERE _id = ?", new Object[] {events.get(0).id});
        // The first failure brings it to 15, and the event is kept.
        store.recordFailure(events.subList(0, 1));
        assertEquals(2, store.loadEvents(backend).size());
        // The second failure bumps both events. The first reaches 16 and is deleted together with
        // its payload and metadata rows, then logged as MAX_RETRIES_REACHED, while the second
        // stays.
        store.recordFailure(events);
        List<StoredEvent> left = store.loadEvents(backend);
        assertEquals(1, left.size());
        assertEquals(events.get(1).id, left.get(0).id);
        assertEquals(0, count("event_payloads"));
        assertEquals(0, count("event_metadata"));
        LogEventDropped drop = (LogEventDropped) ((EventBatch) store.loadSnapshot().batches.get(0)).drops.get(0);
        assertEquals(DropReason.MAX_RETRIES_REACHED, drop.reason);
    }

    @Test
    public void snapshotGroupsDropsBySourceInArrivalOrder() {
        SQLiteDatabase db = store.getDatabase();
        // Rows are (log source, reason code, count). src2 arrives first, so its batch comes first.
        db.execSQL("INSERT INTO log_event_dropped VALUES ('src2', 1, 3), ('src1', 9, 4), ('src2', 6, 5)");
        EventStoreSnapshot snapshot = store.loadSnapshot();
        assertEquals(2, snapshot.batches.size());
        EventBatch second = (EventBatch) snapshot.batches.get(0);
        assertEquals("src2", second.logSource);
        // Reason codes 1 and 6 map to MESSAGE_TOO_OLD and SERVER_ERROR, and src1's code 9 maps to
        // REASON_UNKNOWN, which keeps its count of 4.
        assertEquals(DropReason.MESSAGE_TOO_OLD, ((LogEventDropped) second.drops.get(0)).reason);
        assertEquals(DropReason.SERVER_ERROR, ((LogEventDropped) second.drops.get(1)).reason);
        LogEventDropped unknown = (LogEventDropped) ((EventBatch) snapshot.batches.get(1)).drops.get(0);
        assertEquals(DropReason.REASON_UNKNOWN, unknown.reason);
        assertEquals(4L, unknown.count);
        // Both times come from the fixed clock given at open, 1000.
        assertEquals(1000L, snapshot.uploadState.lastUploadMillis);
        assertEquals(1000L, snapshot.uploadState.nowMillis);
        assertEquals(EventStoreLimits.DEFAULT.maxStorageBytes, snapshot.storageMetrics.storage.maxBytes);
        assertTrue(snapshot.storageMetrics.storage.usedBytes > 0);
        assertEquals("ns", snapshot.namespace);
        // A context that was never stored has no id, so getContextId returns null.
        assertNull(EventDatabase.getContextId(db, new EventContext("x", Priority.DEFAULT, null)));
    }
}
