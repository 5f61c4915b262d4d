package app.auth;

/** The policy the network and context checks read, kept in hashed preferences; one per process. */
public final class SettingsHolder {
    private static volatile SettingsHolder instance;

    public final HashedPrefs prefs;

    private SettingsHolder(HashedPrefs prefs) {
        this.prefs = prefs;
    }

    public static SettingsHolder getInstance(HashedPrefs prefs) {
        if (instance == null) {
            synchronized (SettingsHolder.class) {
                if (instance == null) {
                    instance = new SettingsHolder(prefs);
                }
            }
        }
        return instance;
    }
}
