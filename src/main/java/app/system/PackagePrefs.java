/*
 * Creates the two hashed preference stores once and keeps them in static fields. The attach method
 * must run before either field is read, because until then both are null.
 */
package app.system;

import android.content.Context;

import app.auth.HashedPrefs;

/**
 * The preferences the package scan keeps: packages the app acknowledged, and the update times of
 * packages found clean. They exist once attach has run.
 */
public final class PackagePrefs {
    public static final String APP_PREFS = "security_acknowledged_packages";
    public static final String LAST_UPDATE_PREFS = "security_package_updates";
    public static final PackagePrefs holder = new PackagePrefs();

    public static HashedPrefs appPrefs;
    public static HashedPrefs lastUpdatePrefs;

    /**
     * Synchronized on the holder instance, so concurrent first calls create the stores only once.
     */
    public synchronized void attach(Context context) {
        // Only appPrefs is tested because both fields are set together. Later calls change nothing
        // and keep the stores built from the first context.
        if (appPrefs == null) {
            appPrefs = new HashedPrefs(context, APP_PREFS, new String[0]);
            lastUpdatePrefs = new HashedPrefs(context, LAST_UPDATE_PREFS, new String[0]);
        }
    }
}
