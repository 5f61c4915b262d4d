package app.core;

/** What a message schema describes. */
public interface ProtoMessage {
}
