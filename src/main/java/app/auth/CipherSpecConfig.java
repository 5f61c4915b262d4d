/*
 * Final subclass of KeyParams that passes the alias and the three mode and padding strings
 * straight up.
 */
package app.auth;

public final class CipherSpecConfig extends KeyParams {
    public CipherSpecConfig(String alias, String blockModes, String encryptionPaddings, String signaturePaddings) {
        super(alias, blockModes, encryptionPaddings, signaturePaddings);
    }
}
