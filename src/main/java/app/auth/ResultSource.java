/*
 * Adds nothing to KeyStorage; the payload is kept as given.
 */
package app.auth;

/** The key storage as the SDK's dependencies carry it. */
public final class ResultSource extends KeyStorage {
    public ResultSource(String payload) {
        super(payload);
    }
}
