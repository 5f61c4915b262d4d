/*
 * Runs one of two jobs, chosen by kind, casting target to the type that job needs.
 */
package jobs;

import app.auth.PeriodicCheckTask;

import stats.Counter;

/** A scheduled job by kind: 12 saves the check counter, 13 runs the heartbeat when it is due. */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any kind other than 12 takes the heartbeat branch, so target must then be a
        // PeriodicCheckTask or run throws ClassCastException.
        if (kind == 12) {
            ((Counter) target).save();
        } else {
            ((PeriodicCheckTask) target).runIfDue();
        }
    }
}
