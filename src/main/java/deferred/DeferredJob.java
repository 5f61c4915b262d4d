/*
 * Runs a ChannelCallback on an executor and keeps its result or the throwable it failed with.
 * Handlers added before the body ends are queued and run when it finishes; handlers added
 * afterwards run at once. All state is guarded by this object's monitor, and handlers always run
 * outside it.
 */
package deferred;

import callbacks.ChannelCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Runs a function on an executor. When it ends, each completion handler is invoked with null on
 * success or with the throwable it failed with.
 */
public final class DeferredJob implements DeferredResult {
    /**
     * Filled only while the job is running; read and written only under the lock.
     */
    private final List<ChannelCallback> handlers = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable failure;

    public DeferredJob(Executor executor, ChannelCallback body, Object argument) {
        // The body is submitted from the constructor, so it may finish before any handler is
        // added; invokeOnCompletion covers that case by running late handlers at once.
        executor.execute(() -> {
            Object result = null;
            Throwable thrown = null;
            try {
                result = body.invoke(argument);
            } catch (Throwable t) {
                thrown = t;
            }
            finish(result, thrown);
        });
    }

    private void finish(Object result, Throwable thrown) {
        List<ChannelCallback> toRun;
        synchronized (this) {
            value = result;
            failure = thrown;
            done = true;
            // Copied under the lock so handlers run with the monitor released, and other threads
            // calling invokeOnCompletion or getCompleted are not held up by them.
            toRun = new ArrayList<>(handlers);
        }
        for (ChannelCallback handler : toRun) {
            handler.invoke(thrown);
        }
    }

    public void invokeOnCompletion(ChannelCallback handler) {
        synchronized (this) {
            // Checked under the same lock that sets done, so a handler is either in finish's copy
            // or sees done true and runs here; it never runs twice and is never missed.
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        // Runs outside the lock; failure no longer changes once done is true, and it was written
        // under the lock just acquired.
        handler.invoke(failure);
    }

    @Override
    public synchronized Object getCompleted() {
        // Throws both while the job is still running (cause null) and after it failed (cause is
        // the failure).
        if (!done || failure != null) {
            throw new IllegalStateException("the job has not completed with a value", failure);
        }
        return value;
    }
}
