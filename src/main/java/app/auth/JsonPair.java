/*
 * An immutable key and value that write themselves as a single property of the target, replacing
 * whatever that key held.
 */
package app.auth;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPair implements JsonWritable {
    public final String key;
    public final String value;

    public JsonPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void writeTo(JSONObject target) throws JSONException {
        target.put(key, value);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both key and value match, nulls included, so duplicate pairs collapse in
        // a set.
        return o instanceof JsonPair && Objects.equals(key, ((JsonPair) o).key) && Objects.equals(value, ((JsonPair) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
