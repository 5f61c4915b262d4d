package app.core;

/** A configuration message, reached through its default instance. */
public final class BatchConfig extends MessageLite {
    private static final BatchConfig DEFAULT_INSTANCE = new BatchConfig();

    static {
        registerDefaultInstance(BatchConfig.class, DEFAULT_INSTANCE);
    }

    public static BatchConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
