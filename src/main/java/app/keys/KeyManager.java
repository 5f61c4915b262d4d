package app.keys;

import android.os.Build;

public final class KeyManager {
    private KeyManager() {
    }

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }
}
