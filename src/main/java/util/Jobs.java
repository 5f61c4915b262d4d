/*
 * Wraps a continuation in a DeferredJob that is bound to the scope's executor.
 */
package util;

import callbacks.ChannelCallback;
import deferred.DeferredJob;
import dispatch.IoContext;

public final class Jobs {
    private Jobs() {
    }

    /** Starts the continuation in the scope; it gets the scope as its argument. */
    public static DeferredJob launchIn(IoContext scope, ChannelCallback continuation) {
        return new DeferredJob(scope.executor, continuation, scope);
    }
}
