package app.core;

public final class ConsentSettingsBuilder extends BaseMessage {
	public ConsentSettingsBuilder(final MessageLite messageLite) {
		super(messageLite);
	}
}
