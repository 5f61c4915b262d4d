/*
 * Adds nothing to BaseMessage; the constructor only forwards the given message.
 */
package app.core;

public final class SettingsBuilder extends BaseMessage {
    public SettingsBuilder(MessageLite messageLite) {
        super(messageLite);
    }
}
