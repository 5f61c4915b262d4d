package app.core;

public final class AppMetadataBuilder extends BaseMessage {
    public AppMetadataBuilder(MessageLite messageLite) {
        super(messageLite);
    }
}
