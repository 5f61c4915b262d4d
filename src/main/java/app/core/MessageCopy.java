package app.core;

public final class MessageCopy extends BaseMessage {
    public MessageCopy(MessageLite messageLite) {
        super(messageLite);
    }
}
