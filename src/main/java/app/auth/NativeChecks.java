/*
 * Times both probes together and reports through TaskWorker.report with sink2 as broadcaster.
 */
package app.auth;

import android.content.Context;
import android.os.Debug;

import app.core.AppSettings;
import app.events.BatchingSender;
import app.events.BroadcastSender;

import natives.Natives;

/** The debug check: a tracer seen by the native bridge, or an attached Java debugger. */
public final class NativeChecks extends BaseCheck {
    public static final String TITLE = "debug";

    public NativeChecks(SecurityContext context, AppSettings settings, BroadcastSender store) {
        super(context, settings, store);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void run(Context context) {
        // The native bridge sets the first flag and the Java debugger the second, so only a native
        // finding makes isPassing true and triggers the broadcast.
        CheckResult result = BatchingSender.timed(() -> new CheckResult(!Natives.a.j(), !Debug.isDebuggerConnected(), true));
        TaskWorker.report(this, (BroadcastSender) sink2, TITLE, result);
    }
}
