/*
 * Holds process-wide SDK state in static volatile fields, so a write on one thread is seen by
 * readers on others.
 */
package logging;

import app.events.Listener;

import dispatch.PackageCallback;

/** The SDK's process-wide state: the started listener and the app's package callback. */
public class SdkState {
    public static volatile Listener listener;
    public static volatile PackageCallback packageCallback;

    protected SdkState() {
    }
}
