/*
 * A process-wide registry of receiver and filter pairs. The sendBroadcast method matches an intent
 * against every filter under the instance lock, then posts each match's onReceive to the main
 * looper. Registration and matching are synchronized on the instance, while delivery happens
 * later, outside the lock. Receivers therefore run after sendBroadcast has returned, never during
 * it.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers intents to receivers registered in this process, on the main thread; nothing leaves
 * the app.
 */
public final class LocalBroadcaster {
    private static LocalBroadcaster instance;

    public final Context context;
    private final List<Object[]> registrations = new ArrayList<>();

    private LocalBroadcaster(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, not the caller's, so the singleton holds no activity;
            // the context from the first call is used for every later delivery.
            instance = new LocalBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // No duplicate check: registering the same receiver twice adds two entries, so it gets
        // each matching intent twice.
        registrations.add(new Object[] {receiver, filter});
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        // Compares by identity and removes every entry for that receiver, whatever its filter.
        registrations.removeIf(registration -> registration[0] == receiver);
    }

    /** Whether any receiver matched; the matching receivers get the intent from the main thread. */
    public boolean sendBroadcast(Intent intent) {
        List<BroadcastReceiver> matched = new ArrayList<>();
        // Matches are copied out under the lock. A receiver unregistered after this point still
        // gets this intent, and registering during delivery cannot disturb the loop.
        synchronized (this) {
            for (Object[] registration : registrations) {
                IntentFilter filter = (IntentFilter) registration[1];
                // IntentFilter.match returns a negative code when the action, type, scheme, data
                // or categories do not match; zero or above means a match. The last argument is
                // only a log tag.
                if (filter.match(intent.getAction(), intent.getType(), intent.getScheme(), intent.getData(),
                        intent.getCategories(), "LocalBroadcaster") >= 0) {
                    matched.add((BroadcastReceiver) registration[0]);
                }
            }
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (BroadcastReceiver receiver : matched) {
            // Each receiver is posted separately, in registration order; a receiver that throws
            // does not stop the posting of the others, since posting is already done.
            mainHandler.post(() -> receiver.onReceive(context, intent));
        }
        // True means at least one receiver matched, not that any has run yet.
        return !matched.isEmpty();
    }
}
