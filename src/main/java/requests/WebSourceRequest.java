/*
 * Carries the URI of a source registered from the web.
 */
package requests;

import android.net.Uri;

/** Registers a source seen on the web. */
public final class WebSourceRequest {
    public final Uri source;

    public WebSourceRequest(Uri source) {
        this.source = source;
    }
}
