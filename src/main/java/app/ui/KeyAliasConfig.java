/*
 * An immutable holder for four strings describing one key; each is set once in the constructor,
 * and none is checked for null.
 */
package app.ui;

/** A key's alias and the modes and paddings it is used with. */
public class KeyAliasConfig {
    public final String alias;
    public final String blockModes;
    public final String encryptionPaddings;
    public final String signaturePaddings;

    public KeyAliasConfig(String alias, String blockModes, String encryptionPaddings, String signaturePaddings) {
        this.alias = alias;
        this.blockModes = blockModes;
        this.encryptionPaddings = encryptionPaddings;
        this.signaturePaddings = signaturePaddings;
    }
}
