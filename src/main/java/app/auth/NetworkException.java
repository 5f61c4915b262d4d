/*
 * Checked, carrying an SDK error code alongside the usual message and cause.
 */
package app.auth;

/** A failure with the SDK's error code. */
public final class NetworkException extends Exception {
    public final int code;

    public NetworkException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
