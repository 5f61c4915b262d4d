package app.ui;

import android.content.Context;

import app.auth.Check;
import app.auth.PeriodicCheckTask;
import app.events.SyncManager;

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
        if (kind == 11) {
            SyncManager manager = (SyncManager) target;
            for (Check check : manager.pipeline.getChecks()) {
                if (check != null && !check.isEnabled()) {
                    try {
                        check.run((Context) argument);
                    } catch (RuntimeException e) {
                        // one failing check does not stop the others
                    }
                }
            }
        } else {
            ((PeriodicCheckTask) target).report((String) argument);
        }
    }
}
