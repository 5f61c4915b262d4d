/*
 * Keeps one shared default ThrottleConfig and registers it with MessageLite as the class loads,
 * and getDefaultInstance always returns that same object.
 */
package app.core;

/** A configuration message, reached through its default instance. */
public final class ThrottleConfig extends MessageLite {
    private static final ThrottleConfig DEFAULT_INSTANCE = new ThrottleConfig();

    static {
        registerDefaultInstance(ThrottleConfig.class, DEFAULT_INSTANCE);
    }

    public static ThrottleConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
