package app.util;

public final class AuthenticatorChecks {
    public static final int BIOMETRIC_WEAK = 0xFF;

    private AuthenticatorChecks() {
    }

    /** Whether the allowed authenticators let weak biometrics in. */
    public static boolean isBiometricWeak(int authenticators) {
        return (authenticators & BIOMETRIC_WEAK) == BIOMETRIC_WEAK;
    }
}
