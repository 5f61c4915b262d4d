/*
 * Keeps one shared default SamplingConfig and registers it with MessageLite as the class loads,
 * and getDefaultInstance always returns that same object.
 */
package app.core;

/** A configuration message, reached through its default instance. */
public final class SamplingConfig extends MessageLite {
    private static final SamplingConfig DEFAULT_INSTANCE = new SamplingConfig();

    static {
        registerDefaultInstance(SamplingConfig.class, DEFAULT_INSTANCE);
    }

    public static SamplingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
