package app.device;

import app.keys.KeyManager;

/**
 * Singleton that hands the API level request to KeyManager.
 */
public final class SdkVersionProvider {
    public static final SdkVersionProvider INSTANCE = new SdkVersionProvider();

    public int getApiLevel() {
        return KeyManager.getApiLevel();
    }
}
