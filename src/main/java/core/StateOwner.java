/*
 * Gives access to the AppLifecycle of an object whose state changes can be observed.
 */
package core;

/** Has a lifecycle. */
public interface StateOwner {
    AppLifecycle getLifecycle();
}
