package app.core;

/** A configuration message, reached through its default instance. */
public final class ExperimentConfig extends MessageLite {
    private static final ExperimentConfig DEFAULT_INSTANCE = new ExperimentConfig();

    static {
        registerDefaultInstance(ExperimentConfig.class, DEFAULT_INSTANCE);
    }

    public static ExperimentConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
