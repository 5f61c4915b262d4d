/*
 * Keeps one shared default SyncConfig and registers it with MessageLite as the class loads, and
 * getDefaultInstance always returns that same object.
 */
package app.core;

/** A configuration message, reached through its default instance. */
public final class SyncConfig extends MessageLite {
    private static final SyncConfig DEFAULT_INSTANCE = new SyncConfig();

    static {
        registerDefaultInstance(SyncConfig.class, DEFAULT_INSTANCE);
    }

    public static SyncConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
