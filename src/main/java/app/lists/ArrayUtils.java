/*
 * Array helpers: a fixed-size List view of a String array, and the text of a byte array joined
 * with a separator.
 */
package app.lists;

import callbacks.ChannelCallback;

import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List<String> asList(String[] values) {
        // Arrays.asList returns a view backed by the array, so writes show through and add or
        // remove throw.
        return Arrays.asList(values);
    }

    /** Each byte through the formatter, joined with the separator. */
    public static String joinToString(byte[] values, String separator, ChannelCallback formatter) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // The separator goes only between items, so three bytes give "a,b,c" and an empty
            // array gives "".
            joined.append(i > 0 ? separator : "").append(formatter.invoke(values[i]));
        }
        return joined.toString();
    }
}
