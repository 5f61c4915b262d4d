/*
 * Reads device system properties, turning unset values into null for strings and 0 for integers.
 */
package props;

/** The device's system properties; an unset property is null. */
public final class SystemProperties {
    private SystemProperties() {
    }

    public static String get(String key) {
        String value = android.os.SystemProperties.get(key);
        // The platform returns an empty string for an unset key, so both empty and null come back
        // as null.
        return value == null || value.isEmpty() ? null : value;
    }

    /** The property as a number, 0 when unset or not a number. */
    public static Integer getInt(String key) {
        // The int is boxed, so this never returns null.
        return android.os.SystemProperties.getInt(key, 0);
    }
}
