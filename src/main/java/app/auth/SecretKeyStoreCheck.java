/*
 * Reports whether a keystore holds a secret-key entry under the configured alias. hasKeyEntry
 * returns false when the alias is absent, and true only when the stored entry's class is exactly
 * KeyStore.SecretKeyEntry. Every other case, such as a missing alias config, a missing keystore or
 * an error while reading the entry, becomes a KeyStoreException.
 */
package app.auth;

import app.ui.KeyAliasConfig;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

import app.text.StringDecoder;

public class SecretKeyStoreCheck extends KeystoreCipherStore {
    public final KeyParams alias;
    /**
     * Kept alongside the superclass copy; hasKeyEntry reads this field.
     */
    public final KeyStore keyStore2;

    public SecretKeyStoreCheck(KeyParams keyParams, KeyStore keyStore) {
        super(keyParams, keyStore);
        this.alias = keyParams;
        this.keyStore2 = keyStore;
    }

    @Override // app.auth.KeystoreCipherStore
    public final boolean hasKeyEntry() throws KeyStoreException {
        KeyAliasConfig aliasConfig = this.alias;
        if (aliasConfig != null) {
            KeyStore keyStore = this.keyStore2;
            if (keyStore != null) {
                if (!keyStore.containsAlias(aliasConfig.alias)) {
                    return false;
                }
                try {
                    // The entry is read with no protection parameter; a null result makes getClass
                    // throw NullPointerException, which the handler below turns into a
                    // KeyStoreException.
                    KeyStore.Entry keyEntry = keyStore.getEntry(aliasConfig.alias, null);
                    Class<?> cls = keyEntry.getClass();
                    // This is an exact class comparison, so a subclass of SecretKeyEntry counts as
                    // false.
                    return cls == KeyStore.SecretKeyEntry.class;
                } catch (NoSuchAlgorithmException | UnrecoverableEntryException | UnsupportedOperationException e) {
                    throw new KeyStoreException(StringDecoder.decode(StringDecoder.prepare("FE06E8FDA983D6879D43A461A473B5C96241B2001ECA9AD6DCB7470F807CECC39B1FFFEBA8D7D6969B16B57CAF63F4D7645BFE0050DD80CA91")));
                } catch (NullPointerException e2) {
                    throw new KeyStoreException(StringDecoder.decode(StringDecoder.prepare("F21AEEF7A9CDD888DE5FA560B472B5D76408AA0D5B8999D6C6AF5A0E9539A5C7D21AFEF7A983DD818A53B567A473BB")), e2);
                }
            }
        }
        throw new KeyStoreException(StringDecoder.decode(StringDecoder.prepare("F011E3E1AFCCCB81DE59A433AA72EC9E7A49AC0453DAD2DACCFC40148B30AB")));
    }
}
