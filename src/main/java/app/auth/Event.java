/*
 * Subclasses supply toJson; the constructor wraps its argument in a Details object, and both
 * references are final, so neither can be swapped after construction.
 */
package app.auth;

import org.json.JSONException;
import org.json.JSONObject;

/** Something the SDK reports; details.data says what it is about. */
public abstract class Event {
    /** What an event carries besides its JSON. */
    public static final class Details {
        public final Object data;

        public Details(Object data) {
            this.data = data;
        }
    }

    public final Details details;

    public Event(Object data) {
        this.details = new Details(data);
    }

    public abstract JSONObject toJson() throws JSONException;
}
