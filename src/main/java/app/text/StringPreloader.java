/*
 * The preload method passes both strings through StringDecoder.decode and discards the two
 * results.
 */
package app.text;

/** Decodes pairs of hidden strings ahead of use; the results are not kept. */
public final class StringPreloader {
    private StringPreloader() {
    }

    public static void preload(String first, String second) {
        StringDecoder.decode(first);
        StringDecoder.decode(second);
    }
}
