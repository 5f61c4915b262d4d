package app.core;

/** A configuration message, reached through its default instance. */
public final class LoggingConfig extends MessageLite {
    private static final LoggingConfig DEFAULT_INSTANCE = new LoggingConfig();

    static {
        registerDefaultInstance(LoggingConfig.class, DEFAULT_INSTANCE);
    }

    public static LoggingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
