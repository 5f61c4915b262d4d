/*
 * run picks a test by kind and puts the test's outcome in the first one or two booleans of the
 * CheckResult, with the rest true. Kind 5 casts owner to SignatureCheck and kind 11 casts it to
 * KeystoreCheck, so owner must be of that type for those kinds. Any exception inside those two
 * tests yields false, so it is reported as a failed check rather than thrown. Settings and
 * emulator tests treat a missing value as passing.
 */
package app.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;
import android.util.Base64;

import app.auth.CheckResult;
import app.auth.KeyStoreFactory;
import app.auth.KeystoreCheck;
import app.auth.SecurityConstants;
import app.auth.SignatureCheck;
import app.events.BatchingSender;
import app.events.Task;
import app.text.StringDecoder;

import java.security.KeyStore;
import java.security.PublicKey;

import props.SystemProperties;

/**
 * The test a check runs, by kind: 5 the app's signing certificates, 11 the key store, 2 developer
 * settings, 7 an emulated device, 10 a debugger. Each group of the result is true when it found
 * nothing.
 */
public final class SecurityChecks implements Task {
    public final BatchingSender owner;
    public final int kind;
    public final Context context;

    public SecurityChecks(BatchingSender owner, int kind, Context context) {
        this.owner = owner;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public CheckResult run() {
        switch (kind) {
            case 5:
                return new CheckResult(signaturesTrusted(), true, true);
            case 11:
                return new CheckResult(keyStoreIntact(), true, true);
            case 2:
                // Developer options turned on fail the first group, and ADB turned on fails the
                // second.
                return new CheckResult(globalSetting(Settings.Global.DEVELOPMENT_SETTINGS_ENABLED) == 0,
                        globalSetting(Settings.Global.ADB_ENABLED) == 0, true);
            case 7:
                return new CheckResult(!emulated(), true, true);
            default:
                // Every kind not listed above, not only 10, takes this debugger branch.
                boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                // An attached or awaited debugger fails the first group, and a debuggable build
                // fails the second.
                return new CheckResult(!(Debug.isDebuggerConnected() || Debug.waitingForDebugger()), !debuggable, true);
        }
    }

    private boolean signaturesTrusted() {
        SignatureCheck check = (SignatureCheck) owner;
        try {
            // API 28 and later use the signing-info check; older devices use the signatures check.
            return Build.VERSION.SDK_INT >= 28 ? check.checkSigningInfo(context) : check.checkSignatures(context);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Makes the key when the store lacks it; else the stored public key must match the store's
     * and a round trip through the key must give back the text.
     */
    private boolean keyStoreIntact() {
        KeystoreCheck check = (KeystoreCheck) owner;
        String alias = StringDecoder.decode(StringDecoder.fromHex("EF15F6E1BEC0FB8D9052BF7DA6"));
        try {
            KeyStore keyStore = KeyStoreFactory.openKeyStore().keyStore;
            // With no key stored yet, one is made, and the check passes only if the alias now
            // exists.
            if (!keyStore.containsAlias(alias)) {
                check.regenerateKey(keyStore);
                return keyStore.containsAlias(alias);
            }
            // A null protection parameter reads the entry without a password; a non-private-key
            // entry fails the cast and returns false.
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
            PublicKey publicKey = entry.getCertificate().getPublicKey();
            String stored = check.keyHelper.preferences.getString(
                    StringDecoder.decode(StringDecoder.fromHex("D91DF4F6B2CDDEBB8E43B47FA874CAD56F51")));
            // Both must hold: the store's public key, Base64 with no line breaks, must equal the
            // saved string, and the round trip must succeed.
            return Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP).equals(stored)
                    && KeystoreCheck.verifyRoundTrip(publicKey, entry, check.keyStorage.payload);
        } catch (Exception e) {
            return false;
        }
    }

    private int globalSetting(String name) {
        // A setting that is not present reads as 0, so it passes.
        return Settings.Global.getInt(context.getContentResolver(), name, 0);
    }

    private boolean emulated() {
        for (String property : SecurityConstants.emulatorProps) {
            // A single listed property with any value marks the device as emulated; properties
            // that are absent come back null.
            if (SystemProperties.get(property) != null) {
                return true;
            }
        }
        return false;
    }
}
