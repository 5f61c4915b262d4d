/*
 * Six plain constants with no fields or behavior of their own.
 */
package app.auth;

/** Whether the device can authenticate the user with biometrics. */
public enum AuthenticatorState {
    AVAILABLE,
    AVAILABLE_WEAK,
    NOT_ENROLLED,
    NOT_SUPPORTED,
    UNAVAILABLE,
    UNKNOWN
}
