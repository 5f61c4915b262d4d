/*
 * Keeps one string, set once and never changed.
 */
package app.auth;

/** The text the key-store check encrypts and decrypts to test its key. */
public class KeyStorage {
    public final String payload;

    public KeyStorage(String payload) {
        this.payload = payload;
    }
}
