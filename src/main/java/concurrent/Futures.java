/*
 * The toFuture method returns a future at once, before the job finishes. It tags a new
 * FutureCompleter with the job and registers a FutureCompletionHandler, with kind 0, on the job's
 * completion. From that point the handler is the only link between the job and the future.
 */
package concurrent;

import app.security.FutureCompletionHandler;

import completer.FutureCompleter;
import deferred.DeferredJob;
import futures.MeasurementFuture;

/** toFuture turns a running job into a future. */
public final class Futures {
    private Futures() {
    }

    public static MeasurementFuture toFuture(DeferredJob job) {
        FutureCompleter completer = new FutureCompleter(job);
        MeasurementFuture future = completer.future;
        job.invokeOnCompletion(new FutureCompletionHandler(completer, 0, job));
        return future;
    }
}
