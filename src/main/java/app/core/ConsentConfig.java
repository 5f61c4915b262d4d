package app.core;

/** A configuration message, reached through its default instance. */
public final class ConsentConfig extends MessageLite {
    private static final ConsentConfig DEFAULT_INSTANCE = new ConsentConfig();

    static {
        registerDefaultInstance(ConsentConfig.class, DEFAULT_INSTANCE);
    }

    public static ConsentConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
