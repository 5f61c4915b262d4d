package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;

import app.auth.AuthenticatorState;
import app.auth.CheckKey;

/** The checks' flags, by CheckKey, in the app's preferences; and the device's biometric state. */
public final class AppSettings {
    public static final String FILE = "security_settings";

    public final Context context;
    public final int kind;
    public final SharedPreferences prefs;

    public AppSettings(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void putBoolean(CheckKey key, boolean value) {
        prefs.edit().putBoolean(key.name(), value).apply();
    }

    public AuthenticatorState getAuthenticatorState() {
        BiometricManager manager = context.getSystemService(BiometricManager.class);
        if (manager == null) {
            return AuthenticatorState.NOT_SUPPORTED;
        }
        int strong = manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        if (strong == BiometricManager.BIOMETRIC_SUCCESS) {
            return AuthenticatorState.AVAILABLE;
        }
        if (manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
            return AuthenticatorState.AVAILABLE_WEAK;
        }
        switch (strong) {
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                return AuthenticatorState.NOT_ENROLLED;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                return AuthenticatorState.NOT_SUPPORTED;
            default:
                return AuthenticatorState.UNAVAILABLE;
        }
    }
}
