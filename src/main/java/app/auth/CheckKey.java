/*
 * Four constants without fields; each name is all the data it carries.
 */
package app.auth;

/** The flags the checks keep in the app's preferences. */
public enum CheckKey {
    APP_CHECK,
    BIOMETRIC_ENABLED,
    KEYGUARD_ENABLED,
    KEYGUARD_NOTIFY
}
