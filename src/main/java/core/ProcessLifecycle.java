package core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The lifecycle of the app as a whole: resumed while any of its activities is resumed, paused
 * when the last one pauses. It follows the activities once attach has been given the application.
 */
public final class ProcessLifecycle implements StateOwner, Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycle instance = new ProcessLifecycle();

    public final AppLifecycle lifecycle = new AppLifecycle(this);
    private Application attached;
    private int resumed;

    @Override
    public AppLifecycle getLifecycle() {
        return lifecycle;
    }

    public synchronized void attach(Application application) {
        if (attached == null) {
            attached = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (++resumed == 1) {
            lifecycle.deliver(LifecycleEvent.ON_RESUME);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed > 0 && --resumed == 0) {
            lifecycle.deliver(LifecycleEvent.ON_PAUSE);
        }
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
