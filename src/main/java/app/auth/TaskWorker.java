/*
 * Checks each tamper path for an existing file inside BatchingSender.timed, and also holds the
 * static report() that the other checks share. report() always updates the status first, whatever
 * the result, before deciding on the flush and the broadcast.
 */
package app.auth;

import android.content.Context;

import app.core.AppSettings;
import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.text.StringDecoder;

import java.io.File;

/** The tamper check: files that tampering tools leave behind (SecurityConstants.TAMPER_PATHS). */
public final class TaskWorker extends ProbeBase {
    public static final String TITLE = StringDecoder.decode(StringDecoder.fromHex("CE1AEEE0AED0CD819A7FB860B576F9D26B5CB70A50FA9DC6CDBF4B"));

    public TaskWorker(SecurityContext context, AppSettings settings, BroadcastSender store) {
        super(context, settings, store);
    }

    @Override
    public void run(Context context) {
        CheckResult result = BatchingSender.timed(() -> {
            boolean found = false;
            for (String path : SecurityConstants.TAMPER_PATHS) {
                if (new File(path).exists()) {
                    addPendingRecord(TITLE, path);
                    found = true;
                }
            }
            return new CheckResult(!found, true, true);
        });
        report(this, (BroadcastSender) store, TITLE, result);
    }

    /** Records the outcome as the checks do: status, evidence on failure, broadcast on a pass. */
    public static void report(BatchingSender check, BroadcastSender store, String title, CheckResult result) {
        check.updateStatus(title, result);
        // For (false, true, true) both steps run: evidence is flushed and, with a non-null store,
        // the title is broadcast; a result with only the second flag false is flushed but not
        // broadcast.
        if (result.hasFailures()) {
            check.flush(title, null);
        }
        if (result.isPassing() && store != null) {
            store.onResult(null, title);
        }
    }
}
