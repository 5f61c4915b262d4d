/*
 * Sets one option on a given ActivityOptions and returns the result for chaining.
 */
package compat;

import android.app.ActivityOptions;

public final class ActivityOptionsHelper {
    private ActivityOptionsHelper() {
    }

    /** Lets the started intent sender open an activity from the background (API 34). */
    public static ActivityOptions configure(ActivityOptions options) {
        // The setter exists only from API 34, so callers must guard the SDK level before calling
        // it.
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
