/*
 * Describes the calling client as a lite message of seven string fields plus a presence bitField,
 * built around one default instance that is registered when the class loads. Its dynamicMethod
 * follows the same numbered-request scheme as the other messages here: a new instance, a builder,
 * message info, the default instance, or a shared parser created lazily.
 */
package app.core;

import support.ConstructorMarker;

public final class ClientInfo extends MessageLite {
    private static final ClientInfo defaultInstance;
    private static volatile MessageParser parserCache;
    private int bitField;
    private String clientId_ = "";
    private String clientVersion_ = "";
    private String platform_ = "";
    private String model_ = "";
    private String manufacturer_ = "";
    private String release_ = "";
    private String region_ = "";

    static {
        ClientInfo clientInfo = new ClientInfo();
        defaultInstance = clientInfo;
        registerDefaultInstance(ClientInfo.class, clientInfo);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (FieldTypeSwitchMap.ORDINALS[method - 1]) {
            case 1:
                return new ClientInfo();
            case 2:
                // The cast to ConstructorMarker selects the overload that keeps 13 and turns every
                // other kind into 12. Kind 12 resolves to ClientInfo.getDefaultInstance(), so the
                // builder wraps this class's own default.
                return new ConfigSelector(12, (ConstructorMarker) null);
            case 3:
                Object[] objects = {"", "", "", "", "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", objects);
            case 4:
                return defaultInstance;
            case 5:
                MessageParser parser = parserCache;
                if (parser == null) {
                    // Locking on the class object and reading the field a second time inside the
                    // lock keeps concurrent first requests from creating two parsers.
                    synchronized (ClientInfo.class) {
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

    public static ClientInfo getDefaultInstance() {
        return defaultInstance;
    }
}
