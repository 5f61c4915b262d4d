/*
 * Wraps a SharedPreferences file that is opened through PrefsFileResolver, and keeps each value
 * under a hashed form of its key. hashKey digests the key with a MessageDigest algorithm and
 * Base64-encodes the result. writeValue stores under whatever hashKey returns. readValue and
 * hasValue look for that hashed key first and fall back to the plain key, so entries kept under
 * plain keys stay readable. The single-argument constructor also deletes a file whose path is
 * built from the app's data directory and PrefsFileResolver.dirSuffix, and removes one hashed
 * entry from the preferences, so both steps run every time that constructor is used.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import app.text.StringDecoder;
import app.text.Encodings;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;

public class HashedPrefs extends PrefsFileResolver implements PrefsStore {
    /**
     * This is the key list the single-argument constructor passes to the superclass. It is filled
     * in the static initializer, which runs before any constructor.
     */
    public static final String[] prefKeys;

    public HashedPrefs(Context context) {
        // Passes a fixed file name and prefKeys to the resolver, which supplies the inherited
        // prefs field that every method below reads and writes.
        super(context, StringDecoder.decode(StringDecoder.parse("FA3CD8FAB2F4E0A88D7C93418576D7867A6F9C0248F9B6F08A946F549077F5F3C207E2C79EECD1D59D44EE2E")), prefKeys);

        try {
            // The path is joined by plain string concatenation, so dirSuffix must carry whatever
            // separators the path needs.
            File file = new File(context.getFilesDir().getParent() + PrefsFileResolver.dirSuffix + StringDecoder.decode(StringDecoder.parse("EF15F6E1BEC0E6B7AE")) + StringDecoder.decode(StringDecoder.parse("950CF7FE")));
            if (file.exists()) {
                // On API 26 and above, Files.delete throws on failure and the failure lands in the
                // catch below. On older versions, File.delete only returns false.
                if (Build.VERSION.SDK_INT >= 26) {
                    Files.delete(file.toPath());
                } else if (!file.delete()) {
                    // The error object is created but not thrown, so a failed delete does not stop
                    // construction.
                    new KeyStoreError(StringDecoder.decode(StringDecoder.parse("F81BEFFEBFCD9E90DE52B37FA463F09E6544BA454EDB97D5DAAE4B0F8439A5C3D218FF")), -7774);
                }
            }
        } catch (Exception exception) {
            // Any exception from building the path or deleting the file is wrapped the same way
            // without being thrown, so the preference cleanup below still runs.
            new KeyStoreError(-7774, StringDecoder.decode(StringDecoder.parse("FE0CF9F7ABD7D08B9016B266B37EFBD92A47B2011ED980D6D9B95C04893FE0D69B06FFFFB4D5D888D0")), exception);
        }
        // Removes one entry by its hashed key. apply changes the in-memory copy at once and writes
        // to disk asynchronously.
        String hashKey = hashKey(StringDecoder.decode(StringDecoder.parse("F315E9FABEC7E6899751A472B572F1")));
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(hashKey);
        edit.apply();
    }

    /**
     * The digest makes this deterministic: the same key always yields the same string, which lets
     * readValue find values that writeValue stored. Flag 2 is Base64.NO_WRAP, so no line break is
     * appended. If the digest or the charset fails, the plain key is returned and storage then
     * uses it unhashed.
     */
    public static String hashKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance(StringDecoder.decode(StringDecoder.parse("E83CDBBFE9968F"))).digest(key.getBytes(Encodings.charset));
            return Base64.encodeToString(digest, 2);
        } catch (Exception unused) {
            return key;
        }
    }

    /**
     * Removes every entry in this file, whether it sits under a hashed key or a plain one.
     */
    public final void clearAll() {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.apply();
    }

    /**
     * Returns true only when readValue finds a non-null string under either form of the key.
     */
    public final boolean hasValue(String key) {
        return readValue(key) != null;
    }

    // values are stored under the hashed key; the plain key is the fallback
    public final String readValue(String key) {
        String hashKey = hashKey(key);
        SharedPreferences sharedPreferences = this.prefs;
        // The contains test gives an entry under the hashed key priority over one under the plain
        // key. The plain key is read only when the hashed entry is absent.
        if (sharedPreferences.contains(hashKey)) {
            return sharedPreferences.getString(hashKey, null);
        }
        return sharedPreferences.getString(key, null);
    }

    /**
     * Writes only under the hashed key and leaves any plain-key entry in place. readValue still
     * returns the new value, because it prefers the hashed key.
     */
    public final void writeValue(String key, String str) {
        String hashKey = hashKey(key);
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(hashKey, str);
        edit.apply();
    }

    /**
     * Takes its own file name and key list. It skips the file deletion and entry removal that the
     * other constructor performs.
     */
    public HashedPrefs(Context context, String name, String[] keys) {
        super(context, name, keys);

    }

    static {
        StringDecoder.decode(StringDecoder.parse("FA3CD8FAB2F4E0A88D7C93418576D7867A6F9C0248F9B6F08A946F549077F5F3C207E2C79EECD1D59D44EE2E"));
        StringDecoder.decode(StringDecoder.parse("EF15F6E1BEC0E6B7AE"));
        prefKeys = new String[]{StringDecoder.decode(StringDecoder.parse("D81BF7A3")), StringDecoder.decode(StringDecoder.parse("F81BF7A3")),
                StringDecoder.decode(StringDecoder.parse("D83BF7A3")), StringDecoder.decode(StringDecoder.parse("F83BF7A3")), StringDecoder.decode(StringDecoder.parse("D81BD7A3")),
                StringDecoder.decode(StringDecoder.parse("F81BD7A3")), StringDecoder.decode(StringDecoder.parse("D83BD7A3")), StringDecoder.decode(StringDecoder.parse("F83BD7A3")),
                StringDecoder.decode(StringDecoder.parse("F83BD7A3")), StringDecoder.decode(StringDecoder.parse("D81BF7A0")), StringDecoder.decode(StringDecoder.parse("F81BF7A0")),
                StringDecoder.decode(StringDecoder.parse("D83BF7A0")), StringDecoder.decode(StringDecoder.parse("F83BF7A0")), StringDecoder.decode(StringDecoder.parse("D81BD7A0")),
                StringDecoder.decode(StringDecoder.parse("F81BD7A0")), StringDecoder.decode(StringDecoder.parse("D83BD7A0")), StringDecoder.decode(StringDecoder.parse("F83BD7A0")),
                StringDecoder.decode(StringDecoder.parse("F83BD7A0")), StringDecoder.decode(StringDecoder.parse("D81BF7A1")), StringDecoder.decode(StringDecoder.parse("F81BF7A1")),
                StringDecoder.decode(StringDecoder.parse("D83BF7A1")), StringDecoder.decode(StringDecoder.parse("F83BF7A1")), StringDecoder.decode(StringDecoder.parse("D81BD7A1")),
                StringDecoder.decode(StringDecoder.parse("F81BD7A1")), StringDecoder.decode(StringDecoder.parse("D83BD7A1")), StringDecoder.decode(StringDecoder.parse("F83BD7A1")),
                StringDecoder.decode(StringDecoder.parse("F83BD7A1")), StringDecoder.decode(StringDecoder.parse("D81BF7A6")), StringDecoder.decode(StringDecoder.parse("F81BF7A6")),
                StringDecoder.decode(StringDecoder.parse("D83BF7A6")), StringDecoder.decode(StringDecoder.parse("F83BF7A6")), StringDecoder.decode(StringDecoder.parse("D81BD7A6")),
                StringDecoder.decode(StringDecoder.parse("F81BD7A6")), StringDecoder.decode(StringDecoder.parse("D83BD7A6")), StringDecoder.decode(StringDecoder.parse("F83BD7A6")),
                StringDecoder.decode(StringDecoder.parse("F83BD7A6"))};
    }
}
