package app.auth;

import app.ui.KeyAliasConfig;

public class ReceiverFilter extends KeyAliasConfig {
    public ReceiverFilter(String alias, String blockModes, String encryptionPaddings, String signaturePaddings) {
        super(alias, blockModes, encryptionPaddings, signaturePaddings);
    }
}
