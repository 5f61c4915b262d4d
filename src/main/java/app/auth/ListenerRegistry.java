/*
 * Insertion-ordered set of JsonWritable listeners whose equality and hash code follow the set's
 * contents.
 */
package app.auth;

import app.text.StringDecoder;

import java.util.LinkedHashSet;

public final class ListenerRegistry {
    public final LinkedHashSet listeners = new LinkedHashSet();

    /**
     * Adding a listener that is already present leaves the set unchanged; the decoded string is
     * discarded.
     */
    public final void register(final JsonWritable listener) {
        StringDecoder.decode(StringDecoder.fromHex("D21AF9FBBFC6D790"));
        this.listeners.add(listener);
    }

    /** Equal evidence makes an equal batch, which BatchingSender.flush does not send twice. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ListenerRegistry && listeners.equals(((ListenerRegistry) o).listeners);
    }

    @Override
    public int hashCode() {
        return listeners.hashCode();
    }
}
