/*
 * Message type with a name string and a repeated items collection, registered with MessageLite as
 * its default instance on class load. dynamicMethod serves the runtime's requests by case, and its
 * schema info carries DeviceConfig.class in its object array.
 */
package app.core;

public final class ConfigList extends MessageLite {
    private static volatile MessageParser PARSER;
    private int bitField;
    private static final ConfigList DEFAULT_INSTANCE = new ConfigList();
    private String name = "";
    /**
     * Starts as the shared ProtoLists.EMPTY_LIST, so fresh instances hold the same collection
     * object until the field is replaced.
     */
    private ProtoCollection items = ProtoLists.EMPTY_LIST;

    static {
        MessageLite.registerDefaultInstance(ConfigList.class, DEFAULT_INSTANCE);
    }

    public static ConfigList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.core.MessageLite
    public final Object dynamicMethod(int i) {
        switch (FieldTypeSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new ConfigList();
            case 2:
                return new ConfigSelector(15, (ConfigBuilderOption) null);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", DeviceConfig.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Lazily creates one LazyMessageParser per class, using double-checked locking on
                // the volatile PARSER.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ConfigList.class) {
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

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the field itself, so callers get the same collection object the message holds, not a
     * copy.
     */
    public final ProtoCollection getItems() {
        return this.items;
    }
}
