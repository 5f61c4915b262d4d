/*
 * Counts resumed activities through ActivityLifecycleCallbacks, starting once attach has run. When
 * the count rises from 0 it either delivers ON_RESUME, or cancels a pending pause if one is
 * waiting. When the count falls to 0 it schedules ON_PAUSE after the delay. The pauseSent flag
 * ties the two together, so resume and pause events alternate and never repeat. All of this state
 * lives on the main thread and is not locked.
 */
package core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The lifecycle of the app as a whole: resumed while any of its activities is resumed, paused
 * when none resumes within PAUSE_DELAY_MS of the last one pausing, so that a configuration change
 * does not count. It follows the activities once attach has been given the application.
 */
public final class ProcessLifecycle implements StateOwner, Application.ActivityLifecycleCallbacks {
    public static final long PAUSE_DELAY_MS = 700L;
    /**
     * Created eagerly, so one shared instance exists before attach is called.
     */
    public static final ProcessLifecycle instance = new ProcessLifecycle();

    public final AppLifecycle lifecycle = new AppLifecycle(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable is kept because removeCallbacks matches by identity. A fresh method
     * reference each time would leave the posted pause in the queue.
     */
    private final Runnable pause = this::deliverPause;
    private Application attached;
    private int resumed;
    /**
     * Starts true, so the first resume after attach delivers ON_RESUME.
     */
    private boolean pauseSent = true;

    @Override
    public AppLifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Only the first application is registered; later calls do nothing, so callbacks are never
     * registered twice.
     */
    public synchronized void attach(Application application) {
        if (attached == null) {
            attached = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Trace: A pauses, the count goes from 1 to 0 and a pause is posted. If B resumes 300 ms
        // later, the count goes from 0 to 1, pauseSent is false, and the pause is cancelled with
        // no event. If B resumes after 700 ms, ON_PAUSE has run and pauseSent is true, so
        // ON_RESUME is delivered.
        if (++resumed == 1) {
            if (pauseSent) {
                pauseSent = false;
                lifecycle.deliver(LifecycleEvent.ON_RESUME);
            } else {
                handler.removeCallbacks(pause);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The resumed > 0 check stops the count going negative when a pause arrives without a
        // matching resume, for example for an activity resumed before attach.
        if (resumed > 0 && --resumed == 0) {
            handler.postDelayed(pause, PAUSE_DELAY_MS);
        }
    }

    private void deliverPause() {
        // Set before delivering, so an observer that reacts by resuming an activity gets a fresh
        // ON_RESUME.
        pauseSent = true;
        lifecycle.deliver(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
