package app.auth;

public final class CipherSpecConfig extends ReceiverFilter {
    public CipherSpecConfig(String alias, String blockModes, String encryptionPaddings, String signaturePaddings) {
        super(alias, blockModes, encryptionPaddings, signaturePaddings);
    }
}
