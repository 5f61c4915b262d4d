/*
 * Declares the measurement calls: API status, source and trigger registration, their web forms,
 * and deletion. Subclasses supply the platform calls.
 */
package requests;

import android.net.Uri;
import android.view.InputEvent;

/** The platform's attribution-measurement API, as the client calls it; each call blocks until done. */
public abstract class MeasurementImpl {
    public abstract int getMeasurementApiStatus();

    public abstract void registerSource(Uri source, InputEvent inputEvent);

    public abstract void registerTrigger(Uri trigger);

    public abstract void deleteRegistrations(DeleteRequest request);

    public abstract void registerWebSource(WebSourceRequest request);

    public abstract void registerWebTrigger(WebTriggerRequest request);
}
