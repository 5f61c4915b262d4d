/*
 * Bundles several unrelated tasks into one object; which task runs depends on the interface method
 * the caller invokes and, for apply(), on the kind field. The three Object fields carry
 * differently typed operands for each role, and each method casts them to the types it expects.
 * then() passes a task request's outcome on to a completer. apply() and execute() read and write
 * an SQLite event store: inserting an event with its context, payload chunks and metadata, reading
 * stored events back, retrying and pruning, and building a storage snapshot. onError() handles
 * failed permission-resolution calls, and run() performs a series of device-environment checks and
 * folds them into a three-part CheckResult.
 */
package app.rootcheck;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import api.ApiExceptionBase;
import api.ResolvableException;
import app.auth.AppChecker;
import app.auth.AuthConstants;
import app.auth.CheckResult;
import app.auth.JsonField;
import app.auth.PreferenceWrapper;
import app.auth.ReportStore;
import callbacks.PermissionCallback;
import checks.Checks;
import natives.Natives;
import com.google.android.gms.common.api.Status;
import common.CursorFunction;
import compat.ActivityOptionsHelper;
import components.ComponentHolder;
import config.ConfigUtil;
import core.Source;
import app.text.StringPreloader;
import encoding.EncodedString;
import eventstore.CursorMapper;
import eventstore.EventDatabase;
import eventstore.EventStoreLimits;
import eventstore.EventStoreOperation;
import eventstore.StoredEvent;
import eventstore.UploadStateReader;
import events.EventBuilder;
import events.EventContext;
import events.EventDetails;
import events.EventPayload;
import app.events.Task;
import holders.SnapshotParts;
import metrics.DropReason;
import metrics.EventBatch;
import metrics.EventStoreSnapshot;
import metrics.LogEventDropped;
import metrics.LogStorageMetrics;
import metrics.StorageSize;
import metrics.UploadState;
import permissions.PermissionRequester;
import app.priority.PriorityMapper;
import props.SystemProperties;
import scheduler.EventContextHolder;
import strings.StringBuilders;
import sync.Work;
import taskutil.TaskResults;
import tasks.TaskCallback;
import tasks.TaskCompleter;
import tasks.TaskHandle;
import tasks.TaskListener;
import tasks.TaskRequest;
import tasks.TaskResultHandler;
import upload.EventDroppedLog;
import upload.EventWriter;
import util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import static app.text.StringDecoder.decode;
import static app.text.StringDecoder.parse;

/**
 * One class serves as Task, TaskListener, Work, EventStoreOperation and TaskResultHandler, so the
 * meaning of first, second and third changes with the entry point used; a wrong cast shows up only
 * as a ClassCastException at call time.
 */
public final class RootCheckTask implements Task, TaskListener, Work, EventStoreOperation, TaskResultHandler {

    // Selects which operation apply() performs.
    public final int kind;

    /**
     * Operand whose type depends on the role: a TaskCompleter in then(), an EventDatabase in
     * apply(), an EventContextHolder in execute(), a PermissionRequester in onError() and an
     * AppChecker in run().
     */
    public final Object first;

    /**
     * Operand whose type depends on the role: a TaskHandle in then(), an EventContext or query
     * string or SnapshotParts in apply(), an EventDetails in execute(), a PermissionCallback in
     * onError() and a PackageManager in run().
     */
    public final Object third;

    /**
     * Operand whose type depends on the role: an AtomicBoolean in then(), the event, update
     * string, list or map in apply(), an EventContext in execute(), an Activity in onError() and a
     * Context in run().
     */
    public final Object second;

    /**
     * Fixes kind at 0, so a later apply() call takes the default snapshot branch; note that the
     * Binding is stored in third and the ComponentHolder in second, not in argument order.
     */
    public RootCheckTask(Source first, Binding third, ComponentHolder second) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Always returns an already-completed task with a null value, whatever the request's outcome;
     * any throwable raised inside, including an InterruptedException from the latch wait, is
     * rethrown unchecked.
     */
    @Override
    public final Object then(TaskRequest taskRequest) {
        try {
            TaskCompleter taskCompleter = (TaskCompleter) this.first;
            AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
            TaskHandle taskHandle = (TaskHandle) this.third;
            // A successful request hands its result to the completer, and a failed one with an
            // exception hands that exception on; both paths skip the flag below.
            if (taskRequest.isSuccessful()) {
                taskCompleter.setResult(taskRequest.getResult());
            } else if (taskRequest.getException() != null) {
                taskCompleter.setException(taskRequest.getException());
            } else if (atomicBoolean.getAndSet(true)) {
                TaskHandle innerHandle = (TaskHandle) taskHandle.target;
                int handleKind = innerHandle.kind;
                Object target = innerHandle.target;
                // Inner handles of kind 2 hold a CountDownLatch and block this thread until it
                // counts down; every other kind holds a TaskCallback that is completed with null.
                if (handleKind != 2) {
                    ((TaskCallback) target).complete(null);
                } else {
                    ((CountDownLatch) target).await();
                }
            }
            return TaskResults.forValue(null);
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally, so this throw statement only satisfies the
            // compiler's need for a value or exit on this path.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * In every branch first is the EventDatabase and obj is either the open SQLiteDatabase or a
     * Cursor, depending on kind; kind 4 returns the new event's row id or -1, kind 6 and kind 5
     * return null, and the default returns an EventStoreSnapshot.
     */
    @Override
    public final Object apply(Object obj) {
        EventDatabase store = (EventDatabase) this.first;
        switch (this.kind) {
            case 4: {
                EventDetails event = (EventDetails) this.second;
                EventContext eventContext = (EventContext) this.third;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Current file size is page_count times page_size, for example 1000 pages of 4096
                // bytes give 4,096,000 bytes; once that reaches maxStorageBytes, the event is not
                // stored and a single CACHE_FULL drop is recorded for its transport instead.
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                EventStoreLimits limits = store.limits;
                if (pageCount * pageSize >= limits.maxStorageBytes) {
                    String transportName = event.transportName;
                    store.runInTransaction(new EventDroppedLog(1L, transportName, DropReason.CACHE_FULL));
                    // Returns -1 as a sentinel instead of a row id; callers that unbox the result
                    // still receive a valid Long.
                    return -1L;
                }
                // An existing transport_contexts row for this context is reused, so an event joins
                // the context's existing row; a new row starts with next_request_ms 0 and extras
                // stored as Base64 with the DEFAULT flag 0.
                Long existingContextId = EventDatabase.getContextId(database, eventContext);
                long contextId;
                if (existingContextId != null) {
                    contextId = existingContextId.longValue();
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", eventContext.backendName);
                    contentValues.put("priority", Integer.valueOf(PriorityMapper.priorityToInt(eventContext.priority)));
                    contentValues.put("next_request_ms", 0);
                    byte[] extras = eventContext.extras;
                    if (extras != null) {
                        contentValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    contextId = database.insert("transport_contexts", null, contentValues);
                }
                byte[] payloadBytes = event.payload.bytes;
                boolean inline;
                // Payloads exactly equal to maxBlobBytes still count as inline; only strictly
                // larger ones are split.
                if (payloadBytes.length <= limits.maxBlobBytes) {
                    inline = true;
                } else {
                    inline = false;
                }
                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", Long.valueOf(contextId));
                eventValues.put("transport_name", event.transportName);
                eventValues.put("timestamp_ms", Long.valueOf(event.eventMillis));
                eventValues.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                eventValues.put("payload_encoding", event.payload.encoding.name);
                eventValues.put("code", event.code);
                eventValues.put("num_attempts", 0);
                eventValues.put("inline", Boolean.valueOf(inline));
                // Non-inline events keep an empty payload column, and their bytes live only in
                // event_payloads keyed by the new row id.
                eventValues.put("payload", inline ? payloadBytes : new byte[0]);
                eventValues.put("product_id", event.productId);
                eventValues.put("pseudonymous_id", event.pseudonymousId);
                eventValues.put("experiment_ids_clear_blob", event.clearExperimentIds);
                eventValues.put("experiment_ids_encrypted_blob", event.encryptedExperimentIds);
                long insert = database.insert("events", null, eventValues);
                if (!inline) {
                    // Payloads larger than the blob limit are split into numbered chunks.
                    int chunkCount = (int) Math.ceil(((double) payloadBytes.length) / ((double) limits.maxBlobBytes));
                    // Chunks are numbered from 1; for a 2500-byte payload and a 1000-byte limit,
                    // ceil(2.5) gives 3 chunks covering bytes 0-999, 1000-1999 and 2000-2499, and
                    // the reader reassembles them in sequence_num order.
                    int sequence = 1;
                    while (sequence <= chunkCount) {
                        byte[] copyOfRange = Arrays.copyOfRange(payloadBytes, (sequence - 1) * limits.maxBlobBytes, Math.min(sequence * limits.maxBlobBytes, payloadBytes.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(insert));
                        chunkValues.put("sequence_num", Integer.valueOf(sequence));
                        chunkValues.put("bytes", copyOfRange);
                        database.insert("event_payloads", null, chunkValues);
                        sequence++;
                    }
                }
                // Each metadata entry becomes its own event_metadata row tied to the new event id;
                // an empty map adds no rows.
                for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(insert));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, metadataValues);
                }
                return Long.valueOf(insert);
            }
            // Kind 5 runs the caller's update statement, then feeds every row of the caller's
            // query to a CursorMapper bound to this store, and only after that deletes events
            // whose num_attempts has reached 16, so the query still sees those rows.
            case 5: {
                String updateSql = (String) this.second;
                String querySql = (String) this.third;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                database.compileStatement(updateSql).execute();
                EventDatabase.withCursor(database.rawQuery(querySql, null), new CursorMapper(store, 2));
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            // Kind 6 turns each event row into a StoredEvent for the given context and appends it
            // to the caller's list; columns are read by position: 0 id, 1 transport name, 2
            // timestamp, 3 uptime, 4 encoding, 5 payload, 6 code, 7 inline flag, 8 product id, 9
            // pseudonymous id, 10 and 11 the experiment id blobs.
            case 6: {
                List list = (List) this.second;
                EventContext eventContext = (EventContext) this.third;
                Cursor cursor = (Cursor) obj;
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    int inlineFlag = cursor.getInt(7);
                    EventBuilder builder = new EventBuilder();
                    builder.metadata = new HashMap();
                    String string = cursor.getString(1);
                    if (string != null) {
                        builder.transportName = string;
                        builder.eventMillis = cursor.getLong(2);
                        builder.uptimeMillis = cursor.getLong(3);
                        // A null encoding column falls back to EventDatabase.DEFAULT_ENCODING on
                        // both the inline and chunked paths.
                        if (inlineFlag != 0) {
                            String encodingName = cursor.getString(4);
                            EncodedString encoding;
                            if (encodingName == null) {
                                encoding = EventDatabase.DEFAULT_ENCODING;
                            } else {
                                encoding = new EncodedString(encodingName);
                            }
                            builder.setPayload(new EventPayload(encoding, cursor.getBlob(5)));
                        } else {
                            String encodingName = cursor.getString(4);
                            EncodedString encoding;
                            if (encodingName == null) {
                                encoding = EventDatabase.DEFAULT_ENCODING;
                            } else {
                                encoding = new EncodedString(encodingName);
                            }
                            // Chunked payloads are fetched from event_payloads for this event id,
                            // ordered by sequence_num, and handed to CursorFunction(17) to produce
                            // the payload bytes.
                            builder.setPayload(new EventPayload(encoding, (byte[]) EventDatabase.withCursor(store.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), new CursorFunction(17))));
                        }
                        // Nullable columns are copied only when present, so absent values keep the
                        // builder's defaults.
                        if (!cursor.isNull(6)) {
                            builder.code = cursor.getInt(6);
                        }
                        if (!cursor.isNull(8)) {
                            builder.productId = cursor.getInt(8);
                        }
                        if (!cursor.isNull(9)) {
                            builder.pseudonymousId = cursor.getString(9);
                        }
                        if (!cursor.isNull(10)) {
                            builder.clearExperimentIds = cursor.getBlob(10);
                        }
                        if (!cursor.isNull(11)) {
                            builder.encryptedExperimentIds = cursor.getBlob(11);
                        }
                        list.add(new StoredEvent(eventId, eventContext, builder.build()));
                    } else {
                        // A row without a transport name aborts the whole read with an exception;
                        // events added to the list before it stay there.
                        throw new NullPointerException("Null transportName");
                    }
                }
                return null;
            }
            // Default branch groups dropped-event counts by log source, then combines them with
            // the upload state, storage size and namespace into one snapshot.
            default: {
                Map map = (Map) this.second;
                SnapshotParts parts = (SnapshotParts) this.third;
                Cursor cursor = (Cursor) obj;
                while (cursor.moveToNext()) {
                    String logSource = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    // Reason codes 1 through 6 map to specific DropReason values; 0 stays
                    // REASON_UNKNOWN silently, while any other code also becomes REASON_UNKNOWN
                    // but logs a warning.
                    DropReason reason = DropReason.REASON_UNKNOWN;
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = DropReason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = DropReason.CACHE_FULL;
                        } else if (reasonCode == 3) {
                            reason = DropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = DropReason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = DropReason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = DropReason.SERVER_ERROR;
                        } else {
                            Logger.logWarning("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode));
                        }
                    }
                    long droppedCount = cursor.getLong(2);
                    // A log source seen for the first time gets a fresh list, so repeated rows for
                    // one source end up in a single batch.
                    if (!map.containsKey(logSource)) {
                        map.put(logSource, new ArrayList());
                    }
                    ((List) map.get(logSource)).add(new LogEventDropped(droppedCount, reason));
                }
                // Each source in the map becomes one EventBatch whose list is wrapped as
                // unmodifiable, in the map's iteration order.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    parts.batches.add(new EventBatch((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue())));
                }
                long now = store.clock.getTime();
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                UploadState uploadState;
                try {
                    // The last metrics upload time is read inside its own transaction and combined
                    // with the current clock time by UploadStateReader; the transaction always
                    // ends in the finally block, even if the read throws.
                    uploadState = (UploadState) EventDatabase.withCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new UploadStateReader(now, 1));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                parts.uploadState = uploadState;
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // The reported maximum comes from the DEFAULT limits, while the current size is
                // measured from the live database pages.
                long maxStorageBytes = EventStoreLimits.DEFAULT.maxStorageBytes;
                parts.storageMetrics = new LogStorageMetrics(new StorageSize(pageCount * pageSize, maxStorageBytes));
                parts.namespace = (String) store.namespaceProvider.get();
                return new EventStoreSnapshot(parts.uploadState, Collections.unmodifiableList(parts.batches), parts.storageMetrics, parts.namespace);
            }
        }
    }

    @Override
    public final Object execute() {
        // Stores one event, then asks the writer to schedule an upload for its context, in that
        // order.
        EventContextHolder holder = (EventContextHolder) this.first;
        EventContext eventContext = (EventContext) this.second;
        EventDetails event = (EventDetails) this.third;
        EventDatabase store = (EventDatabase) holder.eventStore;
        Object[] formatArgs = {eventContext.priority, event.transportName, eventContext.backendName};
        String tag = Logger.tagFor("SQLiteEventStore");
        // Level 3 is Log.DEBUG, so the format string is only built when debug logging is enabled
        // for this tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", formatArgs));
        }
        ((Long) store.runInTransaction(new RootCheckTask(store, event, eventContext, 4))).longValue();
        ((EventWriter) holder.writer).schedule(eventContext, 1, false);
        return null;
    }

    /**
     * Every failure path ends in callback result 3, except for three cases: starting a resolution
     * intent, a missing resolution intent, and restarting the request.
     */
    @Override
    public final void onError(Exception exc) {
        PermissionRequester requester = (PermissionRequester) this.first;
        Activity activity = (Activity) this.second;
        PermissionCallback callback = (PermissionCallback) this.third;
        // A resolvable error can only be resolved through an Activity, so without one the callback
        // gets result 3 at once.
        if (exc instanceof ResolvableException) {
            if (activity == null) {
                callback.onResult(3);
                return;
            }
            Status status = ((ResolvableException) exc).status;
            // Status code 6 with a PendingIntent launches that intent for a result under the
            // requester's request code; with no PendingIntent the method returns without calling
            // the callback.
            if (status.k == 6) {
                try {
                    int requestCode = requester.requestCode;
                    PendingIntent pendingIntent = status.m;
                    if (pendingIntent != null) {
                        Bundle bundle = null;
                        // On SDK 34 and later, options built by ActivityOptionsHelper are passed
                        // with the launch; earlier versions pass a null bundle.
                        if (Build.VERSION.SDK_INT >= 34) {
                            bundle = ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle();
                        }
                        Objects.requireNonNull(pendingIntent);
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0, bundle);
                        return;
                    }
                    return;
                } catch (IntentSender.SendIntentException ignored) {
                }
            }
        } else if (((ApiExceptionBase) exc).status.k == 8502) {
            requester.start(requester.request);
            return;
        }
        callback.onResult(3);
    }

    /**
     * Runs many independent checks and ORs each outcome into one of three flags; a check that
     * fires records a pending entry on the checker before setting its flag, and most scans stop at
     * their first hit, so each check records at most one entry.
     */
    @Override
    public final CheckResult run() {
        AppChecker checker = (AppChecker) this.first;
        Context context = (Context) this.second;
        PackageManager packageManager = (PackageManager) this.third;
        String tags = Build.TAGS;
        boolean tagsMatch = false;
        // Build.TAGS can be null, which counts as no match.
        if (tags != null && tags.contains(decode(parse("CF11E9E6F6C8DC9D8D")))) {
            tagsMatch = true;
        }
        if (tagsMatch) {
            checker.addPendingRecord(decode(parse("DA06FFC6BED0CDAF9B4FA556AF76F7D26F4C")), tags);
        }
        boolean nativeMatch = false;
        // Package names come from the native helper; only those installed on the device contribute
        // their sourceDir, and that list goes back to the native side for the check.
        String[] nativePackages = Natives.a.h();
        if (nativePackages != null) {
            ArrayList arrayList = new ArrayList();
            for (String packageName : nativePackages) {
                ApplicationInfo appInfo = AppChecker.findAppInfo(context, packageName);
                if (appInfo != null) {
                    arrayList.add(appInfo.sourceDir);
                }
            }
            String[] sourceDirs = (String[]) arrayList.toArray(new String[arrayList.size()]);
            Checks.checkNotNull(sourceDirs, decode(parse("DA04F1E1")));
            Natives natives = Natives.a;
            if (natives.d(sourceDirs)) {
                checker.addPendingRecord(decode(parse("DA06FFD3ABC8CAA58857BF7FA075F9DB")), decode(parse("D515EEFBADC6")));
                nativeMatch = true;
            }
        }
        // The verifyHash result is ORed in alongside the earlier flags, so it is always evaluated
        // regardless of their values.
        boolean firstFlagged = (tagsMatch | nativeMatch) | checker.verifyHash(decode(parse("C91BB4E1BEC0CC969B")), decode(parse("8B")));
        // Stops at the first listed path that exists and records that path.
        String[] existencePaths = AuthConstants.errorKeys;
        int length = existencePaths.length;
        int pathIndex = 0;
        boolean pathFound;
        while (true) {
            if (pathIndex >= length) {
                pathFound = false;
                break;
            }
            String path = existencePaths[pathIndex];
            if (new File(path).exists()) {
                checker.addPendingRecord(decode(parse("DA06FFD4B2CFDC97AE44B360A479E1")), path);
                pathFound = true;
                break;
            }
            pathIndex++;
        }
        firstFlagged |= pathFound;
        String[] searchTerms = AuthConstants.primaryKeys;
        int termCount = searchTerms.length;
        int termIndex = 0;
        boolean termFound;
        // findInFiles is tried term by term until one returns true; this loop records nothing
        // itself.
        while (true) {
            if (termIndex >= termCount) {
                termFound = false;
                break;
            } else if (checker.findInFiles(searchTerms[termIndex])) {
                termFound = true;
                break;
            } else {
                termIndex++;
            }
        }
        firstFlagged |= termFound;
        // Splits the environment variable's value on a separator and checks each directory for one
        // named file, recording the first directory that contains it.
        String[] pathDirs = System.getenv(decode(parse("EB35CEDA"))).split(decode(parse("81")));
        int dirCount = pathDirs.length;
        int dirIndex = 0;
        boolean binaryFound;
        while (true) {
            if (dirIndex >= dirCount) {
                binaryFound = false;
                break;
            }
            String dir = pathDirs[dirIndex];
            if (new File(dir, decode(parse("C801"))).exists()) {
                checker.addPendingRecord(decode(parse("D207C9E794CDE9858A5E")), dir);
                binaryFound = true;
                break;
            }
            dirIndex++;
        }
        firstFlagged |= binaryFound;
        // This check fires when the file is absent rather than present, and records the path
        // itself.
        boolean fileMissing = !new File(decode(parse("9411EEF1F4D0DC878B44BF67B838FACA6B4BBB174ADADCC9D6AC"))).exists();
        if (fileMissing) {
            checker.addPendingRecord(decode(parse("D207D5E6BAE0DC968A5FB07AA276E1DB4741AD1657C795")), decode(parse("9411EEF1F4D0DC878B44BF67B838FACA6B4BBB174ADADCC9D6AC")));
        }
        firstFlagged |= fileMissing;
        String[] protectedPaths = AuthConstants.stateKeys;
        int protectedCount = protectedPaths.length;
        int protectedIndex = 0;
        boolean writableFound;
        // Fires on the first listed path that the process is able to write to.
        while (true) {
            if (protectedIndex >= protectedCount) {
                writableFound = false;
                break;
            }
            String path = protectedPaths[protectedIndex];
            if (new File(path).canWrite()) {
                checker.addPendingRecord(decode(parse("DA06FFD4B4CFDD818C458161A863F4DC664D")), path);
                writableFound = true;
                break;
            }
            protectedIndex++;
        }
        firstFlagged |= writableFound;
        String processKey = decode(parse("D207C8E7B5CDD08A9965A343B378F6DB795BBB167FCA86DAC9B55A18AA3DEBC4DC11E8"));
        ActivityManager activityManager = (ActivityManager) context.getSystemService(decode(parse("DA17EEFBADCACD9D")));
        // When enabled is false, matches are recorded with a fixed placeholder value in place of
        // the actual process, property or package name.
        boolean enabled = checker.enabled;
        boolean processFound = false;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (runningAppProcesses != null) {
            // Each process name is tested against every preferenceKeys entry and then one fixed
            // term; the labeled break and the plain break at the end both leave the outer loop
            // after the first match.
            processLoop:
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                String processName = info.processName;
                if (processName != null) {
                    for (String name : AuthConstants.preferenceKeys) {
                        if (processName.contains(name)) {
                            checker.addPendingRecord(processKey, enabled ? processName : decode(parse("CF06EFF7")));
                            processFound = true;
                            break processLoop;
                        }
                    }
                    if (processName.contains(decode(parse("D615FDFBA8C8")))) {
                        checker.addPendingRecord(processKey, enabled ? processName : decode(parse("CF06EFF7")));
                        processFound = true;
                        break;
                    }
                }
            }
        }
        firstFlagged |= processFound;
        String propertyKey = decode(parse("D207C8E7B5CDD08A9965A343B378F6DB795BBB166EFA"));
        // Reads three system properties; a read that throws is treated like a missing value, and
        // when enabled is set the record pairs the property name with the term it contained.
        String[] propertyNames = {decode(parse("CB07")), decode(parse("CB07BABF9A")), decode(parse("CB07BABFBE"))};
        boolean propertyFound = false;
        propertyLoop:
        for (int propertyIndex = 0; propertyIndex < 3; propertyIndex++) {
            String propertyName = propertyNames[propertyIndex];
            String value = null;
            try {
                value = SystemProperties.get(propertyName);
            } catch (Exception ignored) {
            }
            if (value != null) {
                for (String name : AuthConstants.preferenceKeys) {
                    if (value.contains(name)) {
                        checker.addPendingRecord(propertyKey, enabled ? StringBuilders.of(propertyName).append(decode(parse("9B"))).append(name).toString() : propertyName);
                        propertyFound = true;
                        break propertyLoop;
                    }
                }
                if (value.contains(decode(parse("D615FDFBA8C8")))) {
                    checker.addPendingRecord(propertyKey, enabled ? StringBuilders.of(propertyName).append(decode(parse("9B"))).append(decode(parse("D615FDFBA8C8"))).toString() : propertyName);
                    propertyFound = true;
                    break;
                }
            }
        }
        firstFlagged |= propertyFound;
        String packageKey = decode(parse("D315E9C0B4CCCD8D90518672A27CF4D96F5B970B4DDD93DFD3B94A"));
        // Fires on the first preferenceKeys entry that resolves to installed application info.
        String[] packageNames = AuthConstants.preferenceKeys;
        int packageCount = packageNames.length;
        int packageIndex = 0;
        boolean packageFound;
        while (true) {
            if (packageIndex >= packageCount) {
                packageFound = false;
                break;
            }
            String packageName = packageNames[packageIndex];
            if (AppChecker.findAppInfo(context, packageName) != null) {
                checker.addPendingRecord(packageKey, enabled ? packageName : decode(parse("CF06EFF7")));
                packageFound = true;
                break;
            }
            packageIndex++;
        }
        firstFlagged |= packageFound;
        String usageKey = decode(parse("D207C8E7B5CDD08A9965A343B378F6DB795BBB166DDD93C7CC914F0F863BE0D7"));
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(decode(parse("CE07FBF5BED0CD858A45")));
        boolean usageFound = false;
        if (usageStatsManager != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Queries interval type 0 (INTERVAL_DAILY) over the last 100,000,000 ms, about 27.8
            // hours, and matches package names the same way the process scan does.
            List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(0, currentTimeMillis - 100000000L, currentTimeMillis);
            if (queryUsageStats != null) {
                usageLoop:
                for (UsageStats stats : queryUsageStats) {
                    String packageName = stats.getPackageName();
                    if (packageName != null) {
                        for (String name : AuthConstants.preferenceKeys) {
                            if (packageName.contains(name)) {
                                checker.addPendingRecord(usageKey, enabled ? packageName : decode(parse("CF06EFF7")));
                                usageFound = true;
                                break usageLoop;
                            }
                        }
                        if (packageName.contains(decode(parse("D615FDFBA8C8")))) {
                            checker.addPendingRecord(usageKey, enabled ? packageName : decode(parse("CF06EFF7")));
                            usageFound = true;
                            break;
                        }
                    }
                }
            }
        }
        firstFlagged |= usageFound;
        boolean nativeDetected;
        if (Natives.a.o()) {
            checker.addPendingRecord(decode(parse("C81CFBFFB2C8D6AC9752B3618F76E1D77C4D")), decode(parse("CF06EFF7")));
            nativeDetected = true;
        } else {
            nativeDetected = false;
        }
        firstFlagged |= nativeDetected;
        // This block and the two gated on the same ConfigUtil.matches call below run only when it
        // returns true; otherwise their flags keep the values set before each block.
        if (ConfigUtil.matches("D915E9FBB8", decode(parse("D915E9FBB8")))) {
            ReportStore reporter = checker.reporter;
            boolean matchedAppFound;
            found:
            {
                if (reporter != null) {
                    PreferenceWrapper preferences = reporter.preferences;
                    String storedPackage = preferences.getString(decode(parse("C91BF5E684D3D8879557B176")));
                    if (storedPackage != null) {
                        if (checker.isTamperedPackage(packageManager, storedPackage)) {
                            matchedAppFound = true;
                            break found;
                        }
                        String key = decode(parse("C91BF5E684D3D8879557B176"));
                        SharedPreferences.Editor editor = preferences.prefs.edit();
                        editor.remove(key);
                        editor.apply();
                    }
                }
                matchedAppFound = false;
                try {
                    // Flag 131072 is PackageManager.MATCH_ALL; the first resolving package that
                    // isTamperedPackage accepts is saved for the next run, and any exception
                    // during the scan leaves the flag false.
                    List<ResolveInfo> activities = packageManager.queryIntentActivities(new Intent(decode(parse("DA1AFEE0B4CADDCA9758A276AF63BBDF695CB70A5087BFF2F692"))), 131072);
                    if (activities != null) {
                        for (ResolveInfo resolveInfo : activities) {
                            ActivityInfo activityInfo = resolveInfo.activityInfo;
                            if (activityInfo != null) {
                                String packageName = activityInfo.packageName;
                                if (packageName == null || !checker.isTamperedPackage(packageManager, packageName)) {
                                    continue;
                                }
                                if (reporter != null) {
                                    reporter.preferences.putString(decode(parse("C91BF5E684D3D8879557B176")), packageName);
                                }
                                matchedAppFound = true;
                                break;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            firstFlagged |= matchedAppFound;
        }
        boolean nativeFlag;
        if (Natives.a.j()) {
            checker.addPendingRecord(decode(parse("C91BF5E695C2CD8D8853")), decode(parse("CF06EFF7")));
            nativeFlag = true;
        } else {
            nativeFlag = false;
        }
        // The non-short-circuit | forces the native check and the bundle search to both run, while
        // the chained verifyHash calls use || and stop at the first true one.
        boolean secondFlagged = nativeFlag | checker.findInBundles(decode(parse("C801"))) | (checker.verifyHash(decode(parse("D21AF3E6F5D0CF87D05BB774A864FEE17A4EAD")), decode(parse("C800F5E2ABC6DD"))) || checker.verifyHash(decode(parse("D21AF3E6F5D0CF87D05BB774A864FEE17A4EAD01")), decode(parse("C800F5E2ABC6DD"))) || checker.verifyHash(decode(parse("D21AF3E6F5D0CF87D05BB774A864FEE1794DAC1357CA97")), decode(parse("C800F5E2ABC6DD"))) || checker.verifyHash(decode(parse("CB11E8E1B2D0CDCA9357B17AB27CBBD6634CBB")), decode(parse("8A"))));
        boolean thirdFlagged;
        if (ConfigUtil.matches("D915E9FBB8", decode(parse("D915E9FBB8")))) {
            boolean foundInFiles = checker.findInFiles(decode(parse("D901E9EBB9CCC1")));
            String command = decode(parse("D901E9EBB9CCC1"));
            boolean commandRuns;
            try {
                // The command counts as runnable when exec succeeds and yields a process with an
                // input stream; the process is destroyed at once, and any exception counts as not
                // runnable.
                Process process = Runtime.getRuntime().exec(command);
                if ((process == null ? null : process.getInputStream()) != null) {
                    commandRuns = true;
                } else {
                    commandRuns = false;
                }
                if (process != null) {
                    process.destroy();
                }
            } catch (Exception ignored) {
                commandRuns = false;
            }
            if (commandRuns) {
                checker.addPendingRecord(decode(parse("D815F4D7A3C6DA918A53957CAC7AF4D06E")), command);
            }
            boolean commandFlagged = foundInFiles | commandRuns;
            boolean bundleFlagged = checker.findInBundles(decode(parse("D901E9EBB9CCC1"))) | commandFlagged;
            boolean propertyFlagged;
            // Fires only when the property parses to exactly 1.
            if (SystemProperties.getInt(decode(parse("C91BB4F6BEC1CC839957B47FA4"))).equals(1)) {
                checker.addPendingRecord(decode(parse("D81CFFF1B0F3CB8B8E53A467B853F0DC7F4FB9045CC597")), decode(parse("CF06EFF7")));
                propertyFlagged = true;
            } else {
                propertyFlagged = false;
            }
            thirdFlagged = bundleFlagged | propertyFlagged;
        } else {
            thirdFlagged = false;
        }
        if (ConfigUtil.matches("D915E9FBB8", decode(parse("D915E9FBB8")))) {
            // A non-empty result array from the native side is added to the checker's primary
            // events and counts toward the third flag.
            int[] nativeResults = Natives.a.i();
            boolean nativeResultsFound;
            if (nativeResults.length > 0) {
                if (ConfigUtil.matches("DF11F8E7BC", decode(parse("C911F6F7BAD0DC")))) {
                    StringPreloader.preload("F21AF9FBBFC6D790B259B1", "F81C01FCE8B0885A494DE086A0D86ABC59361018DB87F3FA59FF525488D5CB2DA8CE5927F9E0043B");
                }
                checker.primaryEvents.add(new JsonField(nativeResults));
                nativeResultsFound = true;
            } else {
                nativeResultsFound = false;
            }
            String propertyName = decode(parse("C811E8E4B2C0DCCA9F52B43DB378FACA"));
            Integer propertyValue = SystemProperties.getInt(propertyName);
            // Records the property name together with its value when it equals 1.
            if (propertyValue.equals(1)) {
                checker.addPendingRecord(decode(parse("D207C9EBA8D7DC89AE44B963A465E1C74F59AB0452FD9D")), StringBuilders.of(propertyName).append(decode(parse("9B4EBA"))).append(propertyValue).toString());
                nativeResultsFound = true;
            }
            thirdFlagged |= nativeResultsFound;
        }
        // Each CheckResult field is the negation of its flag, so true means that none of that
        // group's checks fired.
        return new CheckResult(!firstFlagged, !secondFlagged, !thirdFlagged);
    }

    /**
     * General constructor used for every role other than kind 0; the caller picks kind to match
     * the operands it passes.
     */
    public RootCheckTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure removes the cast at runtime, so any throwable, checked or not, is
        // rethrown unchanged; the declared return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
