/*
 * Serialises a payload and an optional timestamp into a JSONObject. The payload is stored as its
 * toString text, and the timestamp key is left out when the timestamp is null.
 */
package app.auth;

import org.json.JSONException;
import org.json.JSONObject;

import app.text.StringDecoder;
import app.text.StringPreloader;

public final class JsonRecord {
    public Long timestamp;
    public Payload payload;

    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(StringDecoder.decode(StringDecoder.parse("C800FBE6AED0")), payload.toString());
        if (timestamp != null) {
            jSONObject.put(StringDecoder.decode(StringDecoder.parse("CF1DF7F796D0")), timestamp);
        }

        return jSONObject;
    }

    static {
        StringPreloader.preload("C800FBE6AED0", "CF1DF7F796D0");
    }
}
