/*
 * Passes the alias and the three mode and padding strings to KeyAliasConfig unchanged, adding no
 * state.
 */
package app.auth;

import app.ui.KeyAliasConfig;

public class KeyParams extends KeyAliasConfig {
    public KeyParams(String alias, String blockModes, String encryptionPaddings, String signaturePaddings) {
        super(alias, blockModes, encryptionPaddings, signaturePaddings);
    }
}
