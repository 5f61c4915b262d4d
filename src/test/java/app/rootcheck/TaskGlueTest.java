/*
 * Tests RootCheckTask in its two roles. As a continuation, then() copies a finished task's result
 * or exception into the completer it was built with, or releases a waiter through a chain of
 * TaskHandles. As an error handler, onError maps api failures to one of three outcomes: starting
 * the resolution intent from an activity, a restart through PermissionRequester, or the result 3
 * passed to the PermissionCallback.
 */
package app.rootcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import api.ApiExceptionBase;
import api.ResolvableException;
import com.google.android.gms.common.api.Status;
import permissions.PermissionRequester;
import tasks.TaskCompleter;
import tasks.TaskHandle;
import tasks.TaskRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskGlueTest {

    /**
     * Returns a completer failed with e, or one left pending when e is null.
     */
    private static TaskRequest failed(Exception e) {
        TaskCompleter request = new TaskCompleter();
        if (e != null) {
            request.setException(e);
        }
        return request;
    }

    @Test
    public void continuationCompletesOrReleasesTheWaiter() throws Exception {
        TaskCompleter ok = new TaskCompleter();
        // The successful task's "r" is copied into ok, and then() itself returns a task that
        // succeeded with null.
        TaskRequest next = (TaskRequest) new RootCheckTask(ok, new AtomicBoolean(), null, 0).then(taskutil.TaskResults.forValue("r"));
        assertEquals("r", ok.getResult());
        assertTrue(next.isSuccessful());
        assertNull(next.getResult());

        TaskCompleter failedCompleter = new TaskCompleter();
        IllegalStateException error = new IllegalStateException();
        // A failed task's exception reaches the completer as the same object.
        new RootCheckTask(failedCompleter, new AtomicBoolean(), null, 0).then(failed(error));
        assertSame(error, failedCompleter.getException());

        List<Object> completed = new ArrayList<>();
        // Handles with codes 0 and 1 wrap the callback: the first then() records nothing, and the
        // second completes the callback once with null.
        TaskHandle callback = new TaskHandle(0, new TaskHandle(1, (tasks.TaskCallback) completed::add));
        RootCheckTask cancelFirst = new RootCheckTask(new TaskCompleter(), new AtomicBoolean(), callback, 0);
        cancelFirst.then(new TaskCompleter());
        assertTrue(completed.isEmpty());
        cancelFirst.then(new TaskCompleter());
        assertEquals(1, completed.size());
        assertNull(completed.get(0));

        CountDownLatch latch = new CountDownLatch(1);
        // With the flag set and a chain ending in a latch under code 2, then() blocks until the
        // latch is counted down; the 300 ms join shows it still waiting, and after countDown it
        // ends within 5 s.
        Thread waiter = new Thread(() -> new RootCheckTask(new TaskCompleter(), new AtomicBoolean(true),
                new TaskHandle(0, new TaskHandle(2, latch)), 0).then(new TaskCompleter()));
        waiter.start();
        waiter.join(300);
        assertTrue("a cancelled waiter blocks on its latch", waiter.isAlive());
        latch.countDown();
        waiter.join(5000);
        assertFalse(waiter.isAlive());
    }

    @Test
    public void apiErrorResolution() {
        List<Integer> results = new ArrayList<>();
        int[] restarted = {0};
        PermissionRequester requester = new PermissionRequester(42, () -> restarted[0]++);
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("resolve"),
                PendingIntent.FLAG_IMMUTABLE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // A resolvable error without an activity cannot be resolved, so the callback gets 3.
        new RootCheckTask(requester, null, (callbacks.PermissionCallback) results::add, 0)
                .onError(new ResolvableException(new Status(6, intent)));
        assertEquals(List.of(3), results);

        // With an activity, the intent is started for a result with the requester's code 42, and
        // the callback is not called.
        new RootCheckTask(requester, activity, (callbacks.PermissionCallback) results::add, 0)
                .onError(new ResolvableException(new Status(6, intent)));
        assertEquals(42, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals(1, results.size());

        // Status 8502 runs the requester's restart once instead.
        new RootCheckTask(requester, activity, (callbacks.PermissionCallback) results::add, 0)
                .onError(new ApiExceptionBase(new Status(8502, null)));
        assertEquals(1, restarted[0]);

        // Any other status, such as 7, sends 3 to the callback again.
        new RootCheckTask(requester, activity, (callbacks.PermissionCallback) results::add, 0)
                .onError(new ApiExceptionBase(new Status(7, null)));
        assertEquals(List.of(3, 3), results);
    }
}
