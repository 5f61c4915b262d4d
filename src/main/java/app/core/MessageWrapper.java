package app.core;

public final class MessageWrapper extends BaseMessage {
	public MessageWrapper(final MessageLite messageLite) {
		super(messageLite);
	}
}
