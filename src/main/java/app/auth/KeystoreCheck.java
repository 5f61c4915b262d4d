package app.auth;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import app.security.SecurityChecks;
import app.text.StringDecoder;
import app.events.BatchingSender;
import app.events.BroadcastSender;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * Key store check: can regenerate a key pair under a fixed alias, storing the
 * encoded public key, and can verify an encrypt/decrypt round trip.
 */
public final class KeystoreCheck extends FieldCheck {

    public final KeyHelper keyHelper;
    public final KeyStorage keyStorage;

    static {
        // Decodes the alias, provider and transformation strings that the methods below decode
        // again. The results here are discarded.
        StringDecoder.decode(StringDecoder.fromHex("EF15F6E1BEC0FB8D9052BF7DA6"));
        StringDecoder.decode(StringDecoder.fromHex("FA1AFEE0B4CADDAF9B4F8567AE65F0"));
        StringDecoder.decode(StringDecoder.fromHex("E927DBBD9EE0FBCBAE7D9540F047F4DA6E41B002"));
    }

    public KeystoreCheck(SecurityContext context, BroadcastSender store,
                         Context ctx, KeyStorage keyStorage) {
        super(context, store);
        this.keyHelper = new KeyHelper(ctx);
        this.keyStorage = keyStorage;
    }

    @Override
    public final void run(Context context) {
        CheckResult result = BatchingSender.timed(new SecurityChecks(this, 11, context));

        // The config must be a BroadcastSender; any other type throws ClassCastException here.
        BroadcastSender store = (BroadcastSender) this.config;
        BatchingSender.setFlag(store.resultHandler, 128);

        String title = StringDecoder.decode(StringDecoder.fromHex("DF11ECFBB8C6FB8D9052BF7DA6"));
        updateStatus(title, result);
        if (result.hasFailures()) {
            enqueue(title, null);
        }
        if (result.isPassing()) {
            store.onResult(null, title);
        }
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Replaces the entry under the fixed alias with a newly generated key pair
     * and stores the encoded public key.
     */
    public final void regenerateKey(KeyStore ks) {
        // Every exception is swallowed, so the caller gets no signal that regeneration failed.
        try {
            String alias = StringDecoder.decode(StringDecoder.fromHex("EF15F6E1BEC0FB8D9052BF7DA6"));
            // The old entry is deleted before generating, so a failed generation leaves no entry
            // under the alias.
            if (ks.containsAlias(alias)) ks.deleteEntry(alias);

            KeyPairGenerator kpg = KeyPairGenerator.getInstance(
                    StringDecoder.decode(StringDecoder.fromHex("E927DB")),
                    StringDecoder.decode(StringDecoder.fromHex("FA1AFEE0B4CADDAF9B4F8567AE65F0")));

            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                    alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setKeySize(2048)
                    .setEncryptionPaddings(
                            StringDecoder.decode(StringDecoder.fromHex("EB3FD9C1EAF3D8809A5FB874")))
                    .setUserAuthenticationRequired(false)
                    .build();

            kpg.initialize(spec);
            KeyPair kp = kpg.generateKeyPair();
            PublicKey pk = kp.getPublic();

            // The encoded public key is stored only if the key store holds the alias after
            // generation; otherwise nothing is written.
            if (ks.containsAlias(alias)) {
                String pub = Base64.encodeToString(pk.getEncoded(), Base64.NO_WRAP);
                keyHelper.preferences.putString(StringDecoder.decode(StringDecoder.fromHex("D91DF4F6B2CDDEBB8E43B47FA874CAD56F51")), pub);
            }
        } catch (Exception ignored) {
        }
    }

    public static boolean verifyRoundTrip(PublicKey pk,
                                          KeyStore.PrivateKeyEntry entry,
                                          String payload) {
        try {
            Cipher enc = Cipher.getInstance(
                    StringDecoder.decode(StringDecoder.fromHex("E927DBBD9EE0FBCBAE7D9540F047F4DA6E41B002")));
            enc.init(Cipher.ENCRYPT_MODE, pk);
            // Both directions use UTF-8, so the decoded text compares equal to payload only if the
            // bytes round trip exactly.
            byte[] ct = enc.doFinal(payload.getBytes(StandardCharsets.UTF_8));

            Cipher dec = Cipher.getInstance(
                    StringDecoder.decode(StringDecoder.fromHex("E927DBBD9EE0FBCBAE7D9540F047F4DA6E41B002")));
            dec.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());
            byte[] pt = dec.doFinal(ct);

            return payload.equals(new String(pt, StandardCharsets.UTF_8));
        } catch (Exception ignored) {
            return false;
        }
    }
}
