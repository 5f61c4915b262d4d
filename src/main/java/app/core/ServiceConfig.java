/*
 * Holds one service setting as a lite message: a flag, a numeric mode and three strings, each with
 * a presence bit in bitField. Like the other messages here, it registers a default instance at
 * class load. Its dynamicMethod serves new instances, builders, message info and a parser created
 * lazily. getMode maps the stored number before returning it.
 */
package app.core;

import a1.MessageRuntime;

public final class ServiceConfig extends MessageLite {
    private static final ServiceConfig defaultInstance;
    private static volatile MessageParser parserCache;
    /**
     * The bit order does not follow the field order: 1 is mode, 2 tag, 4 name, 8 enabled and 16
     * value.
     */
    private int bitField;
    private boolean enabled_;
    private String value_ = "";
    private int mode_;
    private String name_ = "";
    private String tag_ = "";

    static {
        ServiceConfig serviceConfig = new ServiceConfig();
        defaultInstance = serviceConfig;
        registerDefaultInstance(ServiceConfig.class, serviceConfig);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (FieldTypeSwitchMap.ORDINALS[method - 1]) {
            case 1:
                return new ServiceConfig();
            case 2:
                // The (int, int) overload leaves 0 as 0, and ConfigSelector's default branch maps
                // 0 to ServiceConfig, so the builder wraps this class's default.
                return new ConfigSelector(0, 0);
            case 3:
                Object[] objects = {"", "", OtherVerifier.INSTANCE, "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", objects);
            case 4:
                return defaultInstance;
            case 5:
                MessageParser parser = parserCache;
                if (parser == null) {
                    synchronized (ServiceConfig.class) {
                        parser = parserCache;
                        if (parser == null) {
                            parser = new LazyMessageParser();
                            parserCache = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static ServiceConfig getDefaultInstance() {
        return defaultInstance;
    }

    public final int getMode() {
        // When modeFor returns 0, this method returns 1 instead, so getMode never returns 0.
        int mode = MessageRuntime.modeFor(this.mode_);
        if (mode != 0) {
            return mode;
        }
        return 1;
    }

    public final boolean hasMode() {
        return (this.bitField & 1) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasName() {
        return (this.bitField & 4) != 0;
    }

    public final String getTag() {
        return this.tag_;
    }

    public final boolean hasTag() {
        return (this.bitField & 2) != 0;
    }

    public final String getValue() {
        return this.value_;
    }

    public final boolean hasValue() {
        return (this.bitField & 16) != 0;
    }

    /**
     * Returns false when the field was never set, because it keeps Java's default value;
     * hasEnabled tells that case apart from a stored false.
     */
    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 8) != 0;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static ServiceConfig getBaseInstance() {
        return defaultInstance;
    }
}
