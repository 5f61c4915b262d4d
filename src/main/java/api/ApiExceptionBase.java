/*
 * Wraps a Status in a checked exception whose message is status.k, a colon, then the status' own
 * string form.
 */
package api;

import com.google.android.gms.common.api.Status;

/** A failed API call, with the status the service answered. */
public class ApiExceptionBase extends Exception {
    public final Status status;

    public ApiExceptionBase(Status status) {
        super(status.k + ": " + status);
        this.status = status;
    }
}
