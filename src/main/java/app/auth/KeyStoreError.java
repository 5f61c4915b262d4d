/*
 * Unchecked, so it leaves methods without a throws clause; the code travels with the message and,
 * in the second form, a cause.
 */
package app.auth;

/** A key-store failure with the SDK's error code. */
public final class KeyStoreError extends RuntimeException {
    public final int code;

    public KeyStoreError(String message, int code) {
        super(message);
        this.code = code;
    }

    public KeyStoreError(int code, String message, Exception cause) {
        super(message, cause);
        this.code = code;
    }
}
