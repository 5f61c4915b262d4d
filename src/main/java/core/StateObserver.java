/*
 * Delivers lifecycle changes: onStateChanged receives the owner and the event that changed its
 * state.
 */
package core;

public interface StateObserver {
    void onStateChanged(StateOwner owner, LifecycleEvent event);
}
