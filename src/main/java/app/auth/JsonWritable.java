/*
 * Implementers add their own properties to the object they are given instead of returning a new
 * one.
 */
package app.auth;

import org.json.JSONException;
import org.json.JSONObject;

/** A piece of evidence that writes itself into a report. */
public interface JsonWritable {
    void writeTo(JSONObject target) throws JSONException;
}
