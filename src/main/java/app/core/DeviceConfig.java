package app.core;

/** A configuration message, reached through its default instance. */
public final class DeviceConfig extends MessageLite {
    private static final DeviceConfig DEFAULT_INSTANCE = new DeviceConfig();

    static {
        registerDefaultInstance(DeviceConfig.class, DEFAULT_INSTANCE);
    }

    public static DeviceConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
