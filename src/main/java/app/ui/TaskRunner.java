/*
 * The run method picks its work by kind. Kind 11 treats target as a SyncManager and argument as a
 * Context, and reruns the pipeline's checks. Any other kind treats target as a PeriodicCheckTask
 * and argument as the String to report.
 */
package app.ui;

import android.content.Context;

import app.auth.PeriodicCheckTask;
import app.events.SyncManager;

import refresh.CheckRefreshTask;

/**
 * Work started on its own thread, by kind: 11 runs the checks the start left out (those not
 * enabled to run at once); 10 sends the heartbeat for a network change.
 */
public final class TaskRunner implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public TaskRunner(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Only 11 is tested, so every other kind, not just 10, takes the report branch; mismatched
        // types there throw ClassCastException.
        if (kind == 11) {
            CheckRefreshTask.runChecks(((SyncManager) target).pipeline, (Context) argument, true);
        } else {
            ((PeriodicCheckTask) target).report((String) argument);
        }
    }
}
