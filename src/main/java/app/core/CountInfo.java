/*
 * Message type with a long and a string field. Its builder case wraps DEFAULT_INSTANCE in a
 * SettingsBuilder. It has no public default-instance accessor, so the instance is reached only
 * through the MessageLite registration in the static block.
 */
package app.core;

public final class CountInfo extends MessageLite {
    private static volatile MessageParser PARSER;
    private int bitField;
    private long timestamp;
    private static final CountInfo DEFAULT_INSTANCE = new CountInfo();
    private String appId = "";

    static {
        MessageLite.registerDefaultInstance(CountInfo.class, DEFAULT_INSTANCE);
    }

    @Override // app.core.MessageLite
    public final Object dynamicMethod(int i) {
        switch (FieldTypeSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new CountInfo();
            case 2:
                // The builder starts from the shared default instance handed to SettingsBuilder.
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // One parser per class, created lazily under the class lock after a second read of
                // the volatile field.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (CountInfo.class) {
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
}
