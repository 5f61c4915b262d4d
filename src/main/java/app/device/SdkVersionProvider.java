package app.device;

import app.keys.BuildVersion;

/**
 * Singleton that hands the API level request to BuildVersion.
 */
public final class SdkVersionProvider {
    public static final SdkVersionProvider INSTANCE = new SdkVersionProvider();

    public int getApiLevel() {
        return BuildVersion.getApiLevel();
    }
}
