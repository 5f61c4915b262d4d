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
        for (Check check : registry.getChecks()) {
            if (check != null) {
                try {
                    check.run(context);
                } catch (RuntimeException e) {
                    // one failing check does not stop the others
                }
            }
        }
    }
}
