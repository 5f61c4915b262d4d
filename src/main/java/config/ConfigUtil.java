/*
 * All three methods do the same test: decode the token, then compare it with value using
 * String.equals. Because decode returns its input, check("a", "a") is true. A null value gives
 * false, while a null token throws NullPointerException.
 */
package config;

import app.text.StringDecoder;

/** Compares a hidden string, once decoded, with a value. */
public final class ConfigUtil {
    private ConfigUtil() {
    }

    public static boolean check(String token, String value) {
        return StringDecoder.decode(token).equals(value);
    }

    public static boolean matches(String token, String value) {
        return check(token, value);
    }

    public static boolean equalsDecoded(String token, String value) {
        return check(token, value);
    }
}
