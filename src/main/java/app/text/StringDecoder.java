/*
 * Every method returns its argument unchanged, so a token run through fromHex, prepare, parse and
 * decode in any order comes out as the same string, and null stays null.
 */
package app.text;

/**
 * The app's hidden-string codec. It decodes nothing: every step keeps the token as written, so a
 * token is an opaque string that stays equal to itself wherever it is used.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String fromHex(String token) {
        return token;
    }

    public static String prepare(String token) {
        return token;
    }

    public static String parse(String token) {
        return token;
    }

    public static String decode(String token) {
        return token;
    }
}
