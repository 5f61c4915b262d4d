/*
 * A base callback with empty handlers, so a subclass overrides only the outcomes it cares about.
 */
package app.dialog;

/** Receives the outcomes of an authentication; each does nothing unless overridden. */
public class AuthenticationCallback {
    public void onAuthenticationError(int errorCode, CharSequence errorMessage) {
    }

    public void onAuthenticationSucceeded(AuthResult result) {
    }
}
