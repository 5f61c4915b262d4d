/*
 * Keeps one shared default UserConfig and registers it with MessageLite as the class loads, and
 * getDefaultInstance always returns that same object.
 */
package app.core;

/** A configuration message, reached through its default instance. */
public final class UserConfig extends MessageLite {
    private static final UserConfig DEFAULT_INSTANCE = new UserConfig();

    static {
        registerDefaultInstance(UserConfig.class, DEFAULT_INSTANCE);
    }

    public static UserConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
