/*
 * Message type with two string fields. Its shared DEFAULT_INSTANCE registers with MessageLite
 * while the class loads, so the runtime can find it by class. dynamicMethod answers runtime
 * requests with a new instance, a builder, schema info, the default instance, a lazily made parser
 * or a byte.
 */
package app.core;

public final class AppIdentity extends MessageLite {
    private static volatile MessageParser PARSER;
    private int bitField;
    private static final AppIdentity DEFAULT_INSTANCE = new AppIdentity();
    private String appId = "";
    private String appVersion = "";

    static {
        MessageLite.registerDefaultInstance(AppIdentity.class, DEFAULT_INSTANCE);
    }

    public static AppIdentity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.core.MessageLite
    public final Object dynamicMethod(int i) {
        // The argument is 1-based: i - 1 indexes FieldTypeSwitchMap.ORDINALS, and the mapped value
        // picks the case.
        switch (FieldTypeSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new AppIdentity();
            case 2:
                return new ConfigSelector(5, (Object) null);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read once without a lock, then
                // read again under the class lock, so only one parser is created even when threads
                // race.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (AppIdentity.class) {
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
                // Any unmapped value throws NullPointerException, because throwing null does so.
                throw null;
        }
    }

    public final String getAppId() {
        return this.appId;
    }
}
