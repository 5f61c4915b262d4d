/*
 * Collects an event's fields in public slots; build checks the required ones and copies everything
 * into an EventDetails.
 */
package events;

import java.util.HashMap;
import java.util.Map;

public final class EventBuilder {
    public String transportName;
    public EventPayload payload;
    public long eventMillis;
    public long uptimeMillis;
    public Integer code;
    public Integer productId;
    public String pseudonymousId;
    public byte[] clearExperimentIds;
    public byte[] encryptedExperimentIds;
    /**
     * Starts as an empty map rather than null, so metadata can be added without a check.
     */
    public Map metadata = new HashMap();

    public EventBuilder setPayload(EventPayload payload) {
        this.payload = payload;
        return this;
    }

    public EventDetails build() {
        // Only transport name and payload are required; the times default to 0 and the other
        // fields may stay null.
        if (transportName == null || payload == null) {
            throw new IllegalStateException("an event needs a transport name and a payload");
        }
        return new EventDetails(this);
    }
}
