/*
 * Holds one event's fields, copied from an EventBuilder when build runs.
 */
package events;

import java.util.Map;

/** One event: its transport, times, payload and the optional fields. */
public final class EventDetails {
    public final String transportName;
    public final EventPayload payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Integer code;
    public final Integer productId;
    public final String pseudonymousId;
    /**
     * The byte arrays are the builder's own arrays, not copies.
     */
    public final byte[] clearExperimentIds;
    public final byte[] encryptedExperimentIds;
    /**
     * This is the builder's map itself, so puts through either object show in both; loadEvents
     * adds stored metadata through this field after the event is built.
     */
    public final Map metadata;

    /**
     * No required-field check here; EventBuilder.build does that before calling this constructor.
     */
    public EventDetails(EventBuilder builder) {
        this.transportName = builder.transportName;
        this.payload = builder.payload;
        this.eventMillis = builder.eventMillis;
        this.uptimeMillis = builder.uptimeMillis;
        this.code = builder.code;
        this.productId = builder.productId;
        this.pseudonymousId = builder.pseudonymousId;
        this.clearExperimentIds = builder.clearExperimentIds;
        this.encryptedExperimentIds = builder.encryptedExperimentIds;
        this.metadata = builder.metadata;
    }
}
