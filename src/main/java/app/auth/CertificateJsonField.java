/*
 * Writes either one X.509 certificate or a list of them into a JSON object under a fixed key. The
 * integer kind set at construction chooses which shape is written. Each certificate is converted
 * with the inherited certificateToJson, and a null value produces no entry at all.
 */
package app.auth;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CertificateJsonField extends CertificateSerializer {
    /**
     * Kind 0 means value holds one X509Certificate; any other number means value holds a List of
     * them.
     */
    public final int kind;
    public final String key;
    public final Object value;

    public CertificateJsonField(int kind, Object value, String key) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeTo(JSONObject target) throws JSONException {
        int i = this.kind;
        String fieldName = this.key;
        Object fieldValue = this.value;
        switch (i) {
            case 0:
                X509Certificate c = (X509Certificate) fieldValue;
                if (c != null) {
                    JSONObject certJson = certificateToJson(c);
                    target.put(fieldName, certJson);
                    return;
                }
                return;
            default:
                // A list that contains null elements still yields an array, with those elements
                // skipped; an empty list writes an empty array.
                List certs = (List) fieldValue;
                if (certs != null) {
                    JSONArray arr = new JSONArray();
                    Iterator it = certs.iterator();
                    while (it.hasNext()) {
                        X509Certificate next = (X509Certificate) it.next();
                        if (next != null) {
                            JSONObject certJson2 = certificateToJson(next);
                            arr.put(certJson2);
                        }
                    }
                    target.put(fieldName, arr);
                    return;
                }
                return;
        }
    }
}
