/*
 * Describes where events go; EventDatabase matches stored contexts on backend name, priority and
 * extras, treating null extras as SQL NULL.
 */
package events;

import transport.Priority;

/** Where events go: a backend, at a priority, with optional extras. */
public final class EventContext {
    public final String backendName;
    public final Priority priority;
    /**
     * May be null; the store compares it in Base64 form.
     */
    public final byte[] extras;

    public EventContext(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
