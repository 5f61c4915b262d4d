package app.core;

/** A configuration message, reached through its default instance. */
public final class RetryConfig extends MessageLite {
    private static final RetryConfig DEFAULT_INSTANCE = new RetryConfig();

    static {
        registerDefaultInstance(RetryConfig.class, DEFAULT_INSTANCE);
    }

    public static RetryConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
