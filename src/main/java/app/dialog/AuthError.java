/*
 * Holds an authentication error's int code and message text, both fixed at construction.
 */
package app.dialog;

public final class AuthError {
    public final int errorCode;
    public final CharSequence errorMessage;

    public AuthError(int errorCode, CharSequence errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
