/*
 * A process-wide executor whose postToMainThread queues work on the main looper's Handler.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class TaskExecutor {
    private static TaskExecutor instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Created lazily; synchronized so that concurrent first calls cannot build two instances.
     */
    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void postToMainThread(Runnable runnable) {
        // Always queued, never run inline, even when the caller is already on the main thread.
        mainHandler.post(runnable);
    }
}
