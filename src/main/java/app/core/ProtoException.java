/*
 * An IOException for malformed message input. The static factories give the fixed messages for a
 * negative size, input that ends inside a field, and a message past the size limit.
 */
package app.core;

import java.io.IOException;

/** Input that is not a well-formed message. */
public final class ProtoException extends IOException {
    public ProtoException(String message) {
        super(message);
    }

    public static ProtoException negativeSize() {
        return new ProtoException("a message had a negative size");
    }

    public static ProtoException truncatedMessage() {
        return new ProtoException("the input ended inside a field");
    }

    public static ProtoException sizeLimitExceeded() {
        return new ProtoException("a message was larger than the size limit");
    }
}
