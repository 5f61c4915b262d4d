/*
 * Exposes a CompletableFuture-backed Settable as a MeasurementFuture. Every MeasurementFuture
 * method forwards to delegate, so whoever holds delegate settles the future with set or
 * setException. Waiters then see the value, or an ExecutionException wrapping the failure.
 */
package completer;

import futures.MeasurementFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** The future a FutureCompleter settles, through delegate. */
public final class CompleterFuture implements MeasurementFuture {
    /** A future that can be set once, with a value or a failure. */
    public static final class Settable extends CompletableFuture<Object> {
        /**
         * Returns false if the future was already completed, failed or cancelled, and the value is
         * then dropped.
         */
        public boolean set(Object value) {
            return complete(value);
        }

        /**
         * The failure is not thrown here; get later throws an ExecutionException that wraps it.
         */
        public boolean setException(Throwable failure) {
            return completeExceptionally(failure);
        }
    }

    public final Settable delegate = new Settable();

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // CompletableFuture ignores mayInterruptIfRunning; after a successful cancel, get throws
        // CancellationException.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        // Blocks until delegate is settled or cancelled.
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
