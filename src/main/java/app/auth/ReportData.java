/*
 * Copies the evidence and details lists at construction, so later changes to the caller's lists do
 * not reach the report. toJson writes title and active, then every status record from storage,
 * then both lists as arrays of objects. The Event data is a model payload built from the title.
 */
package app.auth;

import app.events.ReportChannel;

import core.Storage;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A check's report: its title, the status of every check so far, and the evidence it found. */
public final class ReportData extends Event {
    public final AppInfo appInfo;
    public final ReportChannel channel;
    public final String title;
    public final ArrayList evidence;
    public final ArrayList notes;
    public final Storage storage;
    public final boolean active;

    public ReportData(AppInfo appInfo, ReportChannel channel, String title, ArrayList evidence, ArrayList details,
            Storage storage, boolean active) {
        super(new app.model.Payload(title));
        this.appInfo = appInfo;
        this.channel = channel;
        this.title = title;
        this.evidence = new ArrayList(evidence);
        this.notes = new ArrayList(details);
        this.storage = storage;
        this.active = active;
    }

    /** A report of the SDK itself (not of a check), with this evidence and every check's status. */
    public static ReportData of(SecurityContext context, String title, ArrayList evidence) {
        // Uses the context's listener as channel, an empty details list, the storage cast from
        // appInfo.delegate, and hasToken as the active flag.
        return new ReportData(context.appInfo, context.listener, title, evidence, new ArrayList(),
                (Storage) context.appInfo.delegate, context.hasToken);
    }

    private static JSONArray toArray(ArrayList entries) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object entry : entries) {
            JSONObject item = new JSONObject();
            ((JsonWritable) entry).writeTo(item);
            array.put(item);
        }
        return array;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("title", title);
        json.put("active", active);
        JSONObject records = new JSONObject();
        // Locked on storage so the records cannot change mid-copy, which holds only if their
        // writers lock the same object.
        synchronized (storage) {
            for (Object entry : storage.records.entrySet()) {
                Map.Entry record = (Map.Entry) entry;
                records.put((String) record.getKey(), ((JsonRecord) record.getValue()).toJson());
            }
        }
        json.put("records", records);
        json.put("evidence", toArray(evidence));
        json.put("details", toArray(notes));
        return json;
    }
}
