/*
 * Message type with two int fields whose getters map the stored number through
 * MessageRuntime.kindFor and never return 0. Its schema info lists LogicalVerifier.INSTANCE twice
 * in the object array, and DEFAULT_INSTANCE registers with MessageLite on class load.
 * dynamicMethod uses the same case layout as the other messages, including a lazily created
 * parser.
 */
package app.core;

import a1.MessageRuntime;

public final class TimingSettings extends MessageLite {
    private static volatile MessageParser PARSER;
    private int bitField;
    private int width;
    private static final TimingSettings DEFAULT_INSTANCE = new TimingSettings();
    private int height;

    static {
        MessageLite.registerDefaultInstance(TimingSettings.class, DEFAULT_INSTANCE);
    }

    public static TimingSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.core.MessageLite
    public final Object dynamicMethod(int i) {
        switch (FieldTypeSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new TimingSettings();
            case 2:
                return new ConfigSelector(4, (Object) null);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", LogicalVerifier.INSTANCE, "", LogicalVerifier.INSTANCE});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (TimingSettings.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final int getHeight() {
        // If kindFor gives 0 for the stored height, the getter returns 1 instead; any other
        // result, such as 3, comes back unchanged.
        int resolveSize = MessageRuntime.kindFor(this.height);
        if (resolveSize == 0) {
            return 1;
        }
        return resolveSize;
    }

    public final int getWidth() {
        // Same mapping for width: a 0 from kindFor becomes 1, and other values pass through.
        int resolveSize = MessageRuntime.kindFor(this.width);
        if (resolveSize == 0) {
            return 1;
        }
        return resolveSize;
    }
}
