/*
 * Pairs key parameters with a KeyStore, both fixed at construction.
 */
package app.auth;

import java.security.KeyStore;
import java.security.KeyStoreException;

/** A key store and the key it keeps under the config's alias. */
public class KeystoreCipherStore {
    public final KeyParams config;
    public final KeyStore keyStore;

    public KeystoreCipherStore(KeyParams config, KeyStore keyStore) {
        this.config = config;
        this.keyStore = keyStore;
    }

    /** Whether the store holds an entry under the alias. */
    public boolean hasKeyEntry() throws KeyStoreException {
        // The store must already be loaded, since containsAlias throws KeyStoreException on an
        // uninitialized KeyStore.
        return keyStore.containsAlias(config.alias);
    }
}
