/*
 * Creates a keystore-backed cipher store whose class depends on the device's API level.
 * openKeyStore loads a KeyStore of a decoded type and turns any of its four checked failures into
 * a NetworkException with code -7772. It then wraps the store with a CipherSpecConfig that
 * newKeyParams builds from one decoded alias. The static block hands the alias literal and the
 * first mode literal to StringPreloader.
 */
package app.auth;

import android.os.Build;

import app.text.StringDecoder;
import app.text.StringPreloader;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public abstract class KeyStoreFactory {

    static {
        StringPreloader.preload("8845F9F7EC91DFD59803B022F672F1DD3218EC5C0698CBD68FBA4F03DE6BBD96D817AAA2EC9B81DD9C0EE471F021AD8F3B11E7540F9197D58BBA1C54D269B196",
                "FA31C9");
    }

    /**
     * Combines the alias with three fixed decoded strings, passed in that order as block modes,
     * encryption paddings and signature paddings.
     */
    public static CipherSpecConfig newKeyParams(String alias) {
        final String blockModes = StringDecoder.decode(StringDecoder.fromHex("FA31C9"));
        final String encPaddings = StringDecoder.decode(StringDecoder.fromHex("F836D9"));
        final String signaturePaddings = StringDecoder.decode(StringDecoder.fromHex("F51BCAF3BFC7D08A99"));
        return new CipherSpecConfig(alias, blockModes, encPaddings, signaturePaddings);
    }

    public static KeystoreCipherStore openKeyStore() throws NetworkException {
        KeyStore keyStore;

        try {
            keyStore = KeyStore.getInstance(StringDecoder.decode(StringDecoder.fromHex("FA1AFEE0B4CADDAF9B4F8567AE65F0")));
            // Loading with a null parameter initializes the store without reading any stream; a
            // KeyStore must be loaded before it can be used.
            keyStore.load(null);
        } catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException e2) {
            throw new NetworkException(-7772, StringDecoder.decode(StringDecoder.fromHex("FE06E8FDA983CE8C975AB333AD78F4DA6346B9457FE2A1")), e2);
        }

        // API 31 and up gets ModernKeyStore, 28 to 30 gets SecretKeyStoreCheck, and lower levels
        // get the base KeystoreCipherStore; SDK 29, for example, takes the middle branch. All
        // three receive the same alias.
        if (Build.VERSION.SDK_INT >= 31) {
            final CipherSpecConfig p = newKeyParams(StringDecoder.decode(StringDecoder.fromHex("8845F9F7EC91DFD59803B022F672F1DD3218EC5C0698CBD68FBA4F03DE6BBD96D817AAA2EC9B81DD9C0EE471F021AD8F3B11E7540F9197D58BBA1C54D269B196")));
            return new ModernKeyStore(p, keyStore);
        } else if (Build.VERSION.SDK_INT >= 28) {
            final CipherSpecConfig p = newKeyParams(StringDecoder.decode(StringDecoder.fromHex("8845F9F7EC91DFD59803B022F672F1DD3218EC5C0698CBD68FBA4F03DE6BBD96D817AAA2EC9B81DD9C0EE471F021AD8F3B11E7540F9197D58BBA1C54D269B196")));
            return new SecretKeyStoreCheck(p, keyStore);
        } else {
            final CipherSpecConfig p = newKeyParams(StringDecoder.decode(StringDecoder.fromHex("8845F9F7EC91DFD59803B022F672F1DD3218EC5C0698CBD68FBA4F03DE6BBD96D817AAA2EC9B81DD9C0EE471F021AD8F3B11E7540F9197D58BBA1C54D269B196")));
            return new KeystoreCipherStore(p, keyStore);
        }
    }
}
