/*
 * Builds one certificate's JSON object for subclasses, which still supply writeTo themselves; the
 * serial is written in hex and the validity bounds as epoch milliseconds.
 */
package app.auth;

import android.util.Base64;

import app.text.StringDecoder;

import java.security.MessageDigest;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/** Evidence holding certificates: each is written as its subject, issuer, validity and digest. */
public abstract class CertificateSerializer implements JsonWritable {

    public final JSONObject certificateToJson(X509Certificate certificate) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("subject", certificate.getSubjectX500Principal().getName());
        json.put("issuer", certificate.getIssuerX500Principal().getName());
        // A serial number of 255 is written as "ff".
        json.put("serial", certificate.getSerialNumber().toString(16));
        json.put("notBefore", certificate.getNotBefore().getTime());
        json.put("notAfter", certificate.getNotAfter().getTime());
        try {
            byte[] hash = MessageDigest.getInstance(StringDecoder.decode(StringDecoder.parse("E83CDBBFE9968F"))).digest(certificate.getEncoded());
            json.put("digest", Base64.encodeToString(hash, Base64.NO_WRAP));
        } catch (Exception e) {
            // Any failure while hashing, such as an unavailable algorithm or an encoding error,
            // keeps the other fields and writes digest as JSON null.
            json.put("digest", JSONObject.NULL);
        }
        return json;
    }
}
