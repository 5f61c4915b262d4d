package app.core;

/** A builder: a new message of the default instance's type, filled in place and handed out by buildPartial. */
public abstract class BaseMessage {
    public final MessageLite defaultInstance;
    public final MessageLite instance;

    public BaseMessage(MessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (MessageLite) defaultInstance.dynamicMethod(4);
    }

    public final MessageLite buildPartial() {
        return instance;
    }
}
