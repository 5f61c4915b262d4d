/*
 * Keeps one shared default ProfileConfig and registers it with MessageLite as the class loads, and
 * getDefaultInstance always returns that same object.
 */
package app.core;

/** A configuration message, reached through its default instance. */
public final class ProfileConfig extends MessageLite {
    private static final ProfileConfig DEFAULT_INSTANCE = new ProfileConfig();

    static {
        // Runs once, during class initialisation, before getDefaultInstance can be called.
        registerDefaultInstance(ProfileConfig.class, DEFAULT_INSTANCE);
    }

    public static ProfileConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
