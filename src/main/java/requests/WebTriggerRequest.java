/*
 * Carries the URI of a trigger registered from the web.
 */
package requests;

import android.net.Uri;

/** Registers a trigger seen on the web. */
public final class WebTriggerRequest {
    public final Uri trigger;

    public WebTriggerRequest(Uri trigger) {
        this.trigger = trigger;
    }
}
