/*
 * Keeps one shared default ScheduleConfig and registers it with MessageLite as the class loads,
 * and getDefaultInstance always returns that same object.
 */
package app.core;

/** A configuration message, reached through its default instance. */
public final class ScheduleConfig extends MessageLite {
    private static final ScheduleConfig DEFAULT_INSTANCE = new ScheduleConfig();

    static {
        registerDefaultInstance(ScheduleConfig.class, DEFAULT_INSTANCE);
    }

    public static ScheduleConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
