/*
 * Routes a completion signal, which carries an optional Throwable, to one of two behaviours chosen
 * by kind. Kind 0 settles a FutureCompleter's CompleterFuture from the outcome of a
 * DeferredResult. Any other kind passes the argument to a ValueConsumer target. invoke is the
 * entry point: it casts its argument to Throwable, runs onCompletion and returns
 * SuccessResult.INSTANCE.
 */
package app.security;

import app.collections.LambdaBase;

import deferred.DeferredResult;

import java.util.concurrent.CancellationException;

import results.SuccessResult;

import consumers.ValueConsumer;

import completer.CompleterFuture;
import completer.FutureCompleter;

import callbacks.ChannelCallback;

public final class FutureCompletionHandler extends LambdaBase implements ChannelCallback {

    /**
     * Selects the branch in onCompletion. With 0, target must be a FutureCompleter and argument a
     * DeferredResult; with any other value, target must be a ValueConsumer.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Arguments arrive as (target, kind, argument), which differs from the order of the field
     * declarations.
     */
    public FutureCompletionHandler(Object obj, int i, Object obj2) {
        super(1);
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    public final void onCompletion(Throwable th) {
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                // Completes the target's future from the argument's outcome, then releases its references.
                if (th != null) {
                    // Cancellation is tested first, so a cancelled source cancels the future with
                    // cancel(true) instead of failing it with the exception.
                    if (th instanceof CancellationException) {
                        FutureCompleter completer = (FutureCompleter) obj2;
                        // attempted is set before the future is read, so it ends up true even when
                        // the future is already null or refuses the cancel.
                        completer.attempted = true;
                        CompleterFuture future = completer.future;
                        if (future != null && future.delegate.cancel(true)) {
                            // References are cleared only when the delegate accepted the outcome;
                            // if cancel returns false, the completer keeps its tag and futures.
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                        break;
                    }
                    FutureCompleter completer2 = (FutureCompleter) obj2;
                    completer2.attempted = true;
                    CompleterFuture future2 = completer2.future;
                    if (future2 != null && future2.delegate.setException(th)) {
                        completer2.tag = null;
                        completer2.future = null;
                        completer2.cancellationFuture = null;
                        break;
                    }
                } else {
                    FutureCompleter completer3 = (FutureCompleter) obj2;
                    // A null Throwable means success, so the value is read from the DeferredResult
                    // with getCompleted.
                    Object value = ((DeferredResult) obj).getCompleted();
                    completer3.attempted = true;
                    CompleterFuture future3 = completer3.future;
                    if (future3 != null && future3.delegate.set(value)) {
                        completer3.tag = null;
                        completer3.future = null;
                        completer3.cancellationFuture = null;
                        break;
                    }
                }
                break;
            // Any kind other than 0 ignores th entirely and just hands the argument to the
            // consumer.
            default:
                ((ValueConsumer) obj2).accept(obj);
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Throwable or null; any other type throws ClassCastException here,
        // before onCompletion runs.
        Throwable th = (Throwable) obj;
        onCompletion(th);
        return SuccessResult.INSTANCE;
    }
}
