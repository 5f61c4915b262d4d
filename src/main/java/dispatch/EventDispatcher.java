/*
 * Routes threat tags to the app's listener and flagged packages to the package callback kept in
 * SdkState. Packages that arrived before setCallbacks wait in pendingPackages, which setCallbacks
 * drains under that list's own lock. Threats dispatched while no listener is set are dropped, not
 * queued.
 */
package dispatch;

import app.screenprotect.Tag;
import app.security2.ExtraEventListener;

import java.util.ArrayList;
import java.util.List;

import logging.SdkState;

/**
 * Hands threats to the app's listener, activeCallback. Flagged packages that arrive before the app
 * set one wait in pendingPackages, and go to its package callback once it is set.
 */
public final class EventDispatcher implements ExtraEventListener {
    /**
     * Volatile so dispatch on any thread sees the latest listener; null means threats go nowhere.
     */
    public static volatile app.security2.EventListener activeCallback;
    public static final List pendingPackages = new ArrayList();

    public static void dispatch(Tag tag) {
        // Read once into a local, so a concurrent setCallbacks cannot change it between the null
        // check and the call.
        app.security2.EventListener callback = activeCallback;
        if (callback != null) {
            callback.onThreat(tag);
        }
    }

    /** Sets the app's listener and package callback, and hands over the packages that waited. */
    public static void setCallbacks(app.security2.EventListener listener, PackageCallback packageCallback) {
        SdkState.packageCallback = packageCallback;
        activeCallback = listener;
        ArrayList waiting;
        synchronized (pendingPackages) {
            // Copy and clear happen together under the lock, so each waiting package is taken by
            // exactly one setCallbacks call.
            waiting = new ArrayList(pendingPackages);
            pendingPackages.clear();
        }
        // With a null callback the drained packages are not delivered and are not put back in the
        // queue.
        if (packageCallback != null && !waiting.isEmpty()) {
            packageCallback.onPackages(waiting);
        }
    }

    @Override
    public void onThreat(Tag tag) {
        dispatch(tag);
    }
}
