/*
 * Moves flags to the front of the argument list, then calls Context.bindService(intent, flags,
 * executor, connection). Connection callbacks then run on the executor, and the method returns
 * whether the bind was started. The overload needs API 29.
 */
package compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/** The executor overload of bindService, from API 29. */
public final class BindingCompat {
    private BindingCompat() {
    }

    public static boolean bindService(int flags, Context context, Intent intent, ServiceConnection connection,
            Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
