package util;

public final class ConfigUtil {
    private ConfigUtil() {
    }

    /** A size code, as a1.ConfigUtil's kind codes; 0 for an unknown number. */
    public static int resolveSize(int number) {
        return a1.ConfigUtil.kindFor(number);
    }

    public static String format(String message, int value) {
        return message + value;
    }
}
