/*
 * Adds no state to ApiExceptionBase; the distinct type lets a catch clause separate these failures
 * from the rest.
 */
package api;

import com.google.android.gms.common.api.Status;

/** A failed API call the user can resolve through the status' pending intent. */
public class ResolvableException extends ApiExceptionBase {
    public ResolvableException(Status status) {
        super(status);
    }
}
