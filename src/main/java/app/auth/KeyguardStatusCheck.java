/*
 * Asks AppState.isSecure whether a secure lock is set, records the answer under
 * CheckKey.KEYGUARD_ENABLED and reports status 1 with a decoded message when it is not.
 * notifyEnabled is a separate path that run never reaches. It records its own flag and reports
 * status 0 only when that flag is true.
 */
package app.auth;

import android.content.Context;

import app.core.AppSettings;
import app.events.BroadcastSender;
import app.events.ResultSink;
import app.text.StringPreloader;
import app.text.StringDecoder;
import app.ui.AppState;

/**
 * Consulta o estado de segurança e notifica o resultado através de um listener.
 */
public final class KeyguardStatusCheck implements Check {
    public final AppSettings storage;
    public final ResultSink callback;
    public final AppState keyguardManager;

    static {
        // Receives the same two encoded literals that notifyEnabled and checkKeyguard decode
        // later.
        StringPreloader.preload("CB15E9E1B8CCDD81A145B367", "CB0D35BB051CD9A1345A06AF423C449C");
    }

    public KeyguardStatusCheck(AppState keyguardManager, AppSettings storage, BroadcastSender callback) {
        this.storage = storage;
        this.callback = callback;
        this.keyguardManager = keyguardManager;
    }

    @Override
    public void run(Context context) {
        checkKeyguard();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public void notifyEnabled(boolean value) {
        storage.putBoolean(CheckKey.KEYGUARD_NOTIFY, value);
        if (value) {
            BroadcastSender sender = ((BroadcastSender) callback);
            sender.onResult(0, StringDecoder.decode(StringDecoder.fromHex("CB0D35BB051CD9A1345A06AF423C449C")));
        }
    }

    public void checkKeyguard() {
        int status = 1;
        boolean enabled = keyguardManager.isSecure();

        BroadcastSender sender = ((BroadcastSender) callback);

        // Stored before the listener is called, so the flag is already saved when the failure
        // result goes out.
        storage.putBoolean(CheckKey.KEYGUARD_ENABLED, enabled);

        if (!enabled) {
            sender.onResult(status, StringDecoder.decode(StringDecoder.fromHex("CB15E9E1B8CCDD81A145B367")));
        }
    }

}
