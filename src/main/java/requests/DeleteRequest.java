/*
 * Carries the origin whose registrations a deletion covers.
 */
package requests;

import android.net.Uri;

/** Deletes the registrations of these origins. */
public final class DeleteRequest {
    public final Uri origin;

    public DeleteRequest(Uri origin) {
        this.origin = origin;
    }
}
