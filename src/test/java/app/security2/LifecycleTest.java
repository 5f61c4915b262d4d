/*
 * Starts the SDK on the Robolectric application and finds the NetworkChangeReceiver it registered
 * as a process-lifecycle observer. It then checks that the receiver's registration, heartbeat
 * future and executor follow activity pauses and resumes. Time is moved by idling the main looper
 * in steps measured against ProcessLifecycle.PAUSE_DELAY_MS. A stop is therefore seen only after a
 * pause has outlasted that delay, while a resume acts at once.
 */
package app.security2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import app.auth.PeriodicCheckTask;
import app.events.NetworkChangeReceiver;

import core.ProcessLifecycle;
import core.StateObserver;

import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The app's pause and resume as the started SDK sees them; alone in its class, so the SDK starts on this test's app. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    @Test
    public void aPauseCancelsTheHeartbeatScheduleAndAResumeStartsItAgain() {
        Application context = RuntimeEnvironment.getApplication();
        SecurityBase.initSecurity(context, new PinConfig(context.getPackageName(),
                new String[] {"AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8="}));
        NetworkChangeReceiver receiver = null;
        // If several observers were NetworkChangeReceiver instances, the loop would keep the last
        // one.
        for (StateObserver observer : ProcessLifecycle.instance.lifecycle.observers) {
            if (observer instanceof NetworkChangeReceiver) {
                receiver = (NetworkChangeReceiver) observer;
            }
        }
        assertNotNull(receiver);
        PeriodicCheckTask worker = receiver.worker;
        // The future is captured now because after the later resume worker.scheduledRun is a new
        // one; the cancel checks below apply to this first future.
        Future<?> schedule = worker.scheduledRun;
        assertNotNull("SyncManager scheduled the heartbeat", schedule);

        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.pause().resume();
        // Pause and resume happen within the delay, then the looper is idled to the delay plus 100
        // ms, so the quick resume must leave everything running.
        ShadowLooper.idleMainLooper(ProcessLifecycle.PAUSE_DELAY_MS + 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(receiver.registered);
        assertFalse(schedule.isCancelled());
        assertFalse(worker.executor.isShutdown());

        activity.pause();
        ShadowLooper.idleMainLooper(ProcessLifecycle.PAUSE_DELAY_MS / 2, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue("not yet: an activity may still resume", receiver.registered);
        // Together with the half step before it, this idles 1.5 times the delay past the pause, so
        // the delayed stop has fired.
        ShadowLooper.idleMainLooper(ProcessLifecycle.PAUSE_DELAY_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(receiver.registered);
        assertTrue(schedule.isCancelled());
        assertTrue(worker.executor.isShutdown());

        // No idling follows: the resume registers the receiver and reschedules the heartbeat at
        // once.
        activity.resume();
        assertTrue(receiver.registered);
        assertFalse("a resume starts the heartbeat again", worker.scheduledRun.isCancelled());
        assertFalse(worker.executor.isShutdown());
    }
}
