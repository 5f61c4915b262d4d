/*
 * Prefixes log tags with "TRuntime." and writes a warning only when that full tag is loggable at
 * WARN.
 */
package util;

import android.util.Log;

public final class Logger {
    public static final String PREFIX = "TRuntime.";

    private Logger() {
    }

    public static String tagFor(String tag) {
        return PREFIX + tag;
    }

    public static void logWarning(String tag, String format, Object... args) {
        String fullTag = tagFor(tag);
        // Checking first skips the String.format work whenever warnings for the tag are filtered
        // out.
        if (Log.isLoggable(fullTag, Log.WARN)) {
            Log.w(fullTag, String.format(format, args));
        }
    }
}
