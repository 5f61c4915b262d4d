/*
 * Counts the checks that have run and, unlike its base, saves the count under "count" in a private
 * preferences file; apply writes in the background, so save returns before the value reaches disk.
 */
package tasks;

import android.content.Context;

import app.events.ResultHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import stats.Counter;

/** The counter of the checks that have run; save keeps its count in the app's preferences. */
public final class CheckCounter extends Counter implements ResultHandler {
    public static final String FILE = "security_counter";

    public final Context context;
    /**
     * Both fields are volatile so that a value set on one thread is seen by others.
     */
    public volatile ExecutorService executor;
    public volatile Future<?> future;

    public CheckCounter(Context context) {
        this.context = context;
    }

    @Override
    public void save() {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt("count", count).apply();
    }
}
