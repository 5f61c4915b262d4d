/*
 * Reads the authenticator state from a settings object it creates itself and reduces that state to
 * available or not. It stores the flag under CheckKey.BIOMETRIC_ENABLED, and when biometrics are
 * not available it sends status 1 with a decoded message to the broadcast callback. run ignores
 * its Context and goes straight to evaluateStatus, which always ends in setEnabled.
 */
package app.auth;

import android.content.Context;

import app.core.AppSettings;
import app.events.BroadcastSender;
import app.events.ResultSink;
import app.text.StringDecoder;

/**
 * Verifica o status atual do sistema biométrico e informa o callback
 * externo quando ele não está disponível.
 */
public final class BiometricStatusCheck implements Check {
    public final AppSettings authenticatorStatus;

    public final AppSettings storage;
    public final ResultSink callback;

    static {
        StringDecoder.decode(StringDecoder.fromHex("F323C5F0BAC0D2819A69BD76B864E1D1784D"));
    }

    public BiometricStatusCheck(Context context, AppSettings storage, BroadcastSender callback) {
        this.storage = storage;
        this.callback = callback;
        // Built with mode 7 from the given context, separate from the storage passed in, which
        // only receives the resulting flag.
        this.authenticatorStatus = new AppSettings(context, 7);
    }

    @Override
    public void run(Context context) {
        evaluateStatus();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public void evaluateStatus() {
        AuthenticatorState state = authenticatorStatus.getAuthenticatorState();

        boolean available = true;
        switch (state) {
            case AVAILABLE:
            case AVAILABLE_WEAK:
                break;

            // Any state other than the two available ones lands here. The decoded strings and the
            // toString result are discarded, and control falls through so that available is set to
            // false.
            default:
                StringDecoder.decode(StringDecoder.fromHex("F011E3E1AFCCCB81AE44B963A465E1D76F5B"));
                StringDecoder.decode(StringDecoder.fromHex("EE1AFFEAABC6DA909B52F665A07BE0DB3008"));
                state.toString();
            case NOT_ENROLLED:
            case NOT_SUPPORTED:
                available = false;
                break;
        }
        setEnabled(available);
    }

    public void setEnabled(boolean isOpen) {
        ResultSink callback = this.callback;

        this.storage.putBoolean(CheckKey.BIOMETRIC_ENABLED, isOpen);

        if (!isOpen) {
            int status = 1;
            String message = StringDecoder.decode(StringDecoder.fromHex("F323C5F0BAC0D2819A69BD76B864E1D1784D"));

            ((BroadcastSender) callback).onResult(status, message);
        }
    }

}
