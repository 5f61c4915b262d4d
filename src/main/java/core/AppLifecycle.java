/*
 * Fans each event out to its observers, in the order they were added, passing the owner along with
 * each event.
 */
package core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A lifecycle: its observers get each event it moves through. */
public final class AppLifecycle {
    public final StateOwner owner;
    /**
     * A copy-on-write list, so an observer can add or remove observers during deliver without
     * errors. The running delivery keeps using the list as it was when the delivery began.
     */
    public final List<StateObserver> observers = new CopyOnWriteArrayList<>();

    public AppLifecycle(StateOwner owner) {
        this.owner = owner;
    }

    public void observe(StateObserver observer) {
        // Duplicates are allowed, and an observer added twice gets each event twice; remove takes
        // out one occurrence.
        observers.add(observer);
    }

    public void remove(StateObserver observer) {
        observers.remove(observer);
    }

    public void deliver(LifecycleEvent event) {
        for (StateObserver observer : observers) {
            observer.onStateChanged(owner, event);
        }
    }
}
