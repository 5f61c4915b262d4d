/*
 * Keeps one process-wide registry of service connections and sends every bind and unbind through
 * it. For an intent with an explicit component, bind first reads the target app's application
 * flags and refuses to bind when the tested bit is set. Otherwise a plain connection is put in the
 * map before the platform call and taken out again if that call throws or returns false. Unbinding
 * a recorded connection unbinds the stored instance and then always clears the entry, while
 * ServiceConnectionWrapper connections skip the map on both paths. Both unbind paths swallow the
 * three caught exception types, so a repeated unbind does not throw them.
 */
package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import compat.BindingCompat;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import service.ServiceConnectionWrapper;

import wrappers.ContextWrapper;

public final class ConnectionTracker {
   /**
    * The lock guards only creation of instance. Because instance is volatile, a thread that sees
    * it non-null without locking also sees a fully built tracker.
    */
   public static final Object lock = new Object();
   public static volatile ConnectionTracker instance;
   /**
    * Maps each plain connection to the object stored when it was first bound. Entries are added at
    * the start of bind and removed by unbind or by a failed bind.
    */
   public final ConcurrentHashMap connections = new ConcurrentHashMap();

   public static ConnectionTracker getInstance() {
      // Double-checked creation: the unlocked test avoids taking the lock on every call, and the
      // second test under the lock stops two racing threads from each building a tracker.
      if (instance == null) {
         synchronized(lock) {
            if (instance == null) {
               instance = new ConnectionTracker();
            }
         }
      }

      ConnectionTracker tracker = instance;
      Objects.requireNonNull(tracker);
      return tracker;
   }

    private void unbindTracked(Context context, ServiceConnection connection) {
        try {
            // Unbinds the value stored at bind time, which can be a different object from the
            // argument when an equal connection was registered first.
            ServiceConnection tracked = (ServiceConnection) this.connections.get(connection);
            try {
                context.unbindService(tracked);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                // unbind failures are ignored
            }
        } finally {
            // Removing in finally means the entry is gone after this call even if unbindService
            // throws something not caught above.
            this.connections.remove(connection);
        }
    }

    private void unbindDirect(Context context, ServiceConnection connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            // unbind failures are ignored
        }
    }

   public final void unbind(Context context, ServiceConnection connection) {
      // bind never records wrappers, so they always take the direct path. A plain connection that
      // is not in the map falls through to the direct path as well.
      if (!(connection instanceof ServiceConnectionWrapper)) {
         if (this.connections.containsKey(connection)) {
            this.unbindTracked(context, connection);
            return;
         }
      }

      this.unbindDirect(context, connection);
   }

   public final boolean bind(Context context, String callerName, Intent intent, ServiceConnection connection, int flags,
         Executor executor) {
      ComponentName component = intent.getComponent();
      if (component != null) {
         String packageName = component.getPackageName();
         "com.google.android.gms".equals(packageName);
         try {
            int appFlags = ContextWrapper.wrap(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags;
            // When the tested bit is set in the target package's flags, bind logs a warning and
            // returns false without calling the platform.
            if ((appFlags & 2097152) != 0) {
               Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
               return false;
            }
         } catch (PackageManager.NameNotFoundException e) {
            // unknown package: go on and bind
         }
      }

      boolean bound;
      if (!(connection instanceof ServiceConnectionWrapper)) {
         // putIfAbsent leaves any existing entry in place. If an equal but distinct object is
         // already stored, that object stays and the duplicate warning is logged.
         ServiceConnection previous = (ServiceConnection) this.connections.putIfAbsent(connection, connection);
         if (previous != null && connection != previous) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, callerName, intent.getAction()));
         }
         if (executor == null) {
            executor = null;
         }

         try {
            // The executor overload is used only on API 29 and above with a non-null executor.
            // Otherwise the flags-only Context.bindService runs and the executor is ignored.
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
               bound = BindingCompat.bindService(flags, context, intent, connection, executor);
            } else {
               bound = context.bindService(intent, connection, flags);
            }
         } catch (Throwable e) {
            // Undoes the registration when binding throws or returns false, so the map holds only
            // connections the platform accepted. remove(key, value) deletes the entry only while
            // it still maps to this connection.
            this.connections.remove(connection, connection);
            throw e;
         }
         if (!bound) {
            this.connections.remove(connection, connection);
            return false;
         }
      } else {
         if (executor == null) {
            executor = null;
         }
         // Wrapper connections bind the same way but are never added to the map.
         if (Build.VERSION.SDK_INT >= 29 && executor != null) {
            bound = BindingCompat.bindService(flags, context, intent, connection, executor);
         } else {
            bound = context.bindService(intent, connection, flags);
         }
      }

      return bound;
   }
}
