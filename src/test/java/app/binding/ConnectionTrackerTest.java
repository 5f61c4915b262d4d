/*
 * Exercises ConnectionTracker's bind and unbind bookkeeping under Robolectric, checking both the
 * tracker's connections map and the shadow application's lists of bound and unbound connections.
 * All tests share the singleton from getInstance, and each uses a fresh ServiceConnection so map
 * lookups never hit an entry from another test. The cases cover refusing a stopped package,
 * recording a plain connection once across repeated binds, never recording a
 * ServiceConnectionWrapper, letting a throwing unbind pass quietly, and removing the record when
 * the platform bind fails.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import org.robolectric.RuntimeEnvironment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import service.ServiceConnectionWrapper;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The instance is shared, so an entry left by one test would be seen by the next; each test
     * ends with its connections unbound or never recorded, which keeps the size and isEmpty checks
     * valid.
     */
    private final ConnectionTracker tracker = ConnectionTracker.getInstance();

    private static ServiceConnection connection() {
        return new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        };
    }

    /**
     * Builds an explicit intent for component pkg/pkg.Service, e.g. "com.down" gives
     * com.down/com.down.Service, the exact component declared unbindable in
     * failedBindUndoesTheRecord.
     */
    private static Intent intent(String pkg) {
        return new Intent("bind").setComponent(new ComponentName(pkg, pkg + ".Service"));
    }

    @Test
    public void stoppedPackageIsRefused() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.stopped";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.stopped";
        // FLAG_STOPPED makes bind return false before any platform bind, as the empty bound list
        // below confirms.
        info.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(info);
        ServiceConnection connection = connection();
        assertFalse(tracker.bind(app, "test", intent("com.stopped"), connection, 1, null));
        assertFalse(tracker.connections.containsKey(connection));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void plainConnectionRecordedOnceAndForgottenOnUnbind() {
        ServiceConnection connection = connection();
        assertTrue(tracker.bind(app, "test", intent("com.svc"), connection, 1, null));
        // Binding the same connection again, now with an executor, must not add a second entry
        // because the map is keyed by the connection.
        assertTrue(tracker.bind(app, "test", intent("com.svc"), connection, 1, Runnable::run));
        assertEquals(1, tracker.connections.size());
        tracker.unbind(app, connection);
        assertFalse(tracker.connections.containsKey(connection));
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));

        // A wrapper is still bound and unbound through the platform but never enters the tracker's
        // map.
        ServiceConnection wrapper = new ServiceConnectionWrapper(connection());
        assertTrue(tracker.bind(app, "test", intent("com.svc"), wrapper, 1, null));
        assertFalse(tracker.connections.containsKey(wrapper));
        tracker.unbind(app, wrapper);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(wrapper));

        // The connection is already forgotten and the shadow now throws IllegalArgumentException
        // on unbind; the test passes only if that exception does not escape.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);
        tracker.unbind(app, connection);
    }

    @Test
    public void failedBindUndoesTheRecord() {
        ShadowApplication shadow = shadowOf(app);
        // An unbindable component makes the shadow's bindService return false, so the record the
        // tracker made for this connection has to be taken back out.
        shadow.declareComponentUnbindable(new ComponentName("com.down", "com.down.Service"));
        ServiceConnection connection = connection();
        assertFalse(tracker.bind(app, "test", intent("com.down"), connection, 1, null));
        assertTrue(tracker.connections.isEmpty());
    }
}
