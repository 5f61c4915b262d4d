/*
 * A contract only; each implementer decides where the values are kept.
 */
package app.auth;

/** String values stored by key. */
public interface PrefsStore {
    boolean hasValue(String key);

    String readValue(String key);

    void writeValue(String key, String value);

    void clearAll();
}
