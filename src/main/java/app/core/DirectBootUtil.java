package app.core;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public final class DirectBootUtil {
    private DirectBootUtil() {
    }

    public static boolean supportsDirectBoot() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
