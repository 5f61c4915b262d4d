/*
 * Builds one "config" report from the PinConfig and sends it through the SyncManager's cache
 * reporter. The evidence holds two name/value pairs: the package name, and how many certificate
 * hashes are configured. The run method does not read kind or context.
 */
package app.tasks;

import android.content.Context;

import app.auth.JsonPair;
import app.auth.ReportData;
import app.auth.SecurityContext;
import app.events.SyncManager;
import app.security2.PinConfig;

import java.util.ArrayList;

/** Kind 5: reports the configuration the SDK was started with. */
public final class DispatchRunnable implements Runnable {
    public static final String TITLE = "config";

    public final SyncManager manager;
    public final Context context;
    public final PinConfig config;
    public final int kind;

    public DispatchRunnable(SyncManager manager, Context context, PinConfig config, int kind) {
        this.manager = manager;
        this.context = context;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
        SecurityContext cache = manager.cache;
        ArrayList evidence = new ArrayList();
        evidence.add(new JsonPair("packageName", config.packageName));
        // Only the count of hashes is put in the report, as a decimal string; for example, two
        // hashes give "2".
        evidence.add(new JsonPair("certificates", String.valueOf(config.certificateHashes.length)));
        // ReportData.of receives the cache along with the title and the evidence, and the same
        // cache supplies the reporter.
        cache.reporter.report(ReportData.of(cache, TITLE, evidence));
    }
}
