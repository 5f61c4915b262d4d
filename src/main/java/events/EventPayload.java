/*
 * Pairs payload bytes with the name of their encoding, for example the store's default proto
 * encoding.
 */
package events;

import encoding.EncodedString;

public final class EventPayload {
    public final EncodedString encoding;
    public final byte[] bytes;

    public EventPayload(EncodedString encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
