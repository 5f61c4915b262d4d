package support;

/** The mode codes of a1.ConfigUtil; also the tag of ConfigSelector's client constructor. */
public final class ConfigUtil {
    private ConfigUtil() {
    }

    public static int modeFor(int number) {
        return a1.ConfigUtil.modeFor(number);
    }
}
