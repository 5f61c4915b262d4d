/*
 * Holds either an int array or a collection and always writes one JSON array under KEY, replacing
 * anything already there. equals and hashCode compare contents, so two fields over equal arrays
 * are equal even though arrays alone compare by identity.
 */
package app.auth;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A list of findings (a set of evidence entries, or the native detector's codes) under KEY. */
public final class JsonField implements JsonWritable {
    public static final String KEY = "detections";

    public final Object value;

    public JsonField(Collection entries) {
        this.value = entries;
    }

    public JsonField(int[] codes) {
        this.value = codes;
    }

    @Override
    public void writeTo(JSONObject target) throws JSONException {
        JSONArray array = new JSONArray();
        if (value instanceof int[]) {
            // Codes go in as numbers, so {3, 7} becomes [3,7].
            for (int code : (int[]) value) {
                array.put(code);
            }
        } else {
            for (Object entry : (Collection) value) {
                if (entry instanceof JsonWritable) {
                    JSONObject item = new JSONObject();
                    ((JsonWritable) entry).writeTo(item);
                    array.put(item);
                } else if (entry instanceof ListenerRegistry) {
                    JSONObject item = new JSONObject();
                    // All of a registry's listeners write into one shared object, so a later
                    // listener overwrites an earlier one's key; each listener must be a
                    // JsonWritable or the cast throws.
                    for (Object listener : ((ListenerRegistry) entry).listeners) {
                        ((JsonWritable) listener).writeTo(item);
                    }
                    array.put(item);
                } else {
                    // Anything else, null included, becomes its String.valueOf text, so null turns
                    // into "null".
                    array.put(String.valueOf(entry));
                }
            }
        }
        target.put(KEY, array);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonField && Objects.deepEquals(value, ((JsonField) o).value);
    }

    @Override
    public int hashCode() {
        return value instanceof int[] ? Arrays.hashCode((int[]) value) : value.hashCode();
    }
}
