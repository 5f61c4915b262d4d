/*
 * Puts one prepared JSONObject into a target object under a given name; with org.json, putting a
 * null value removes any existing key of that name.
 */
package app.auth;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEntry implements JsonWritable {
    public final String name;
    public final JSONObject value;

    public JsonEntry(String name, JSONObject value) {
        this.name = name;
        this.value = value;
    }

    @Override // app.auth.JsonWritable
    public final void writeTo(JSONObject target) throws JSONException {
        target.put(this.name, this.value);
    }
}
