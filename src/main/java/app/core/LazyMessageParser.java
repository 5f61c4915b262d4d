package app.core;

/** A message type's parser, also the helper that handles a message's unknown fields. */
public final class LazyMessageParser implements MessageParser {

    public static void freeze(Object message) {
        ((MessageLite) message).unknownFields.isMutable = false;
    }
}
