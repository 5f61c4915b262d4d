package util;

import callbacks.ChannelCallback;
import deferred.DeferredJob;
import dispatch.IoContext;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static IoContext scopeOf(IoContext context) {
        return context;
    }

    /** Starts the continuation in the scope; it gets the scope as its argument. */
    public static DeferredJob launchIn(IoContext scope, ChannelCallback continuation) {
        return new DeferredJob(scope.executor, continuation, scope);
    }
}
