/*
 * Ties an event's row id to its context and details, so later updates such as recordFailure can
 * find the row by id.
 */
package eventstore;

import events.EventContext;
import events.EventDetails;

/** An event as the store holds it: its row id, context and details. */
public final class StoredEvent {
    /**
     * The events._id value; recordFailure copies it into failed_events.
     */
    public final long id;
    public final EventContext context;
    public final EventDetails details;

    public StoredEvent(long id, EventContext context, EventDetails details) {
        this.id = id;
        this.context = context;
        this.details = details;
    }
}
