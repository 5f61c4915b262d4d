/*
 * Adds nothing to KeystoreCipherStore; only the type sets this store apart.
 */
package app.auth;

import java.security.KeyStore;

/** The key store from API 31. */
public final class ModernKeyStore extends KeystoreCipherStore {
    public ModernKeyStore(KeyParams config, KeyStore keyStore) {
        super(config, keyStore);
    }
}
