/*
 * Built lazily with double-checked locking; the volatile field lets other threads see the instance
 * only once it is fully built.
 */
package app.auth;

/** The policy the network and context checks read, kept in hashed preferences; one per process. */
public final class CheckPolicy {
    private static volatile CheckPolicy instance;

    public final HashedPrefs prefs;

    private CheckPolicy(HashedPrefs prefs) {
        this.prefs = prefs;
    }

    /**
     * Only the first call's prefs is used; later calls return that first instance and ignore their
     * argument.
     */
    public static CheckPolicy getInstance(HashedPrefs prefs) {
        if (instance == null) {
            synchronized (CheckPolicy.class) {
                if (instance == null) {
                    instance = new CheckPolicy(prefs);
                }
            }
        }
        return instance;
    }
}
