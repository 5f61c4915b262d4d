package app.auth;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes its values as a JSON array under its key.
 */
public final class StringListEntry implements JsonWritable {

    public final String key;
    public final List<String> values;

    public StringListEntry(String key, List<String> values) {
        this.key = key;
        // The list is kept as given, not copied, so later changes to it show up in writeTo, equals
        // and hashCode.
        this.values = values;
    }

    @Override
    public final void writeTo(JSONObject dst) throws JSONException {
        JSONArray arr = new JSONArray();
        // Values are written in list order; a null list throws NullPointerException.
        for (String v : values) arr.put(v);
        dst.put(key, arr);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StringListEntry that = (StringListEntry) o;
        // Equality depends on the key and on list contents in order.
        return Objects.equals(key, that.key)
                && Objects.equals(values, that.values);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(key, values);
    }
}
