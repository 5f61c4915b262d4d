/*
 * Runs every check of a registry against the given context, with each check isolated so one
 * exception does not skip the rest.
 */
package refresh;

import android.content.Context;

import app.auth.Check;
import app.auth.CheckRegistry;

/** Runs every check of the registry again. */
public final class CheckRefreshTask implements Runnable {
    public final CheckRegistry registry;
    public final Context context;

    public CheckRefreshTask(CheckRegistry registry, Context context) {
        this.registry = registry;
        this.context = context;
    }

    @Override
    public void run() {
        // Passes false, so every non-null check runs, whatever isEnabled returns.
        runChecks(registry, context, false);
    }

    /** Runs the registry's checks (only those not enabled to run at start, when asked). */
    public static void runChecks(CheckRegistry registry, Context context, boolean notEnabledOnly) {
        for (Check check : registry.getChecks()) {
            // Null entries are always skipped; when notEnabledOnly is true, checks whose isEnabled
            // returns true are skipped as well. For example, true with an enabled check means that
            // check does not run.
            if (check != null && !(notEnabledOnly && check.isEnabled())) {
                try {
                    // Only RuntimeException is caught; an Error thrown by a check still ends the
                    // loop.
                    check.run(context);
                } catch (RuntimeException e) {
                    // one failing check does not stop the others
                }
            }
        }
    }
}
