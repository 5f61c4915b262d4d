/*
 * Checks FutureCompletionHandler, whose invoke settles a FutureCompleter or feeds a ValueConsumer,
 * depending on the number it is built with, and returns SuccessResult.INSTANCE. Each case builds a
 * fresh completer so its future and the attempted flag can be checked alone.
 */
package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import completer.CompleterFuture;
import completer.FutureCompleter;
import consumers.ValueConsumer;
import results.SuccessResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;

public class FutureCompletionHandlerTest {

    @Test
    public void settlesFutureOnceAndLetsGo() throws Exception {
        FutureCompleter done = new FutureCompleter("tag");
        CompleterFuture future = done.future;
        // Mode 0 with a null cause takes the value from the DeferredResult, completes the future
        // with 5, sets attempted and drops the completer's reference to its future.
        assertSame(SuccessResult.INSTANCE, new FutureCompletionHandler(done, 0, (deferred.DeferredResult) () -> 5).invoke(null));
        assertEquals(5, future.get());
        assertTrue(done.attempted);
        assertNull(done.future);

        FutureCompleter cancelled = new FutureCompleter("tag");
        CompleterFuture cancelledFuture = cancelled.future;
        // A CancellationException cancels the future instead of failing it.
        new FutureCompletionHandler(cancelled, 0, null).invoke(new CancellationException());
        assertTrue(cancelledFuture.isCancelled());

        FutureCompleter failed = new FutureCompleter("tag");
        CompleterFuture failedFuture = failed.future;
        failedFuture.cancel(true);
        // If the future is already cancelled, the failure still sets attempted, but the completer
        // keeps its future reference.
        new FutureCompletionHandler(failed, 0, null).invoke(new IllegalStateException());
        assertTrue(failed.attempted);
        assertSame(failedFuture, failed.future);

        List<Object> seen = new ArrayList<>();
        // Mode 1 passes the stored "value" to the consumer even when invoked with an exception.
        new FutureCompletionHandler((ValueConsumer) seen::add, 1, "value").invoke(new IllegalStateException());
        assertEquals(List.of("value"), seen);
    }
}
