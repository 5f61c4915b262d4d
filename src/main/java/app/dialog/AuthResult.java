/*
 * Holds an authentication result's metadata object and int type, both fixed at construction.
 */
package app.dialog;

public final class AuthResult {
    public final Object metadata;
    public final int type;

    public AuthResult(Object metadata, int type) {
        this.metadata = metadata;
        this.type = type;
    }
}
