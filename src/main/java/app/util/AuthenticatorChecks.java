/*
 * Tests a bit mask of allowed authenticators for the device-credential bit.
 */
package app.util;

public final class AuthenticatorChecks {
    public static final int DEVICE_CREDENTIAL = 0x8000;

    private AuthenticatorChecks() {
    }

    /** Whether the allowed authenticators let the user in with the device credential. */
    public static boolean isBiometricWeak(int authenticators) {
        // Example: a mask of 0x800F gives 0x8000 after the AND, so the result is true; a mask of
        // 0x000F gives 0, so it is false.
        return (authenticators & DEVICE_CREDENTIAL) != 0;
    }
}
