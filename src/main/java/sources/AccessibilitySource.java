/*
 * Holds the Context that device-state readers query.
 */
package sources;

import android.content.Context;

/** A source of device state the settings snapshot is built over. */
public final class AccessibilitySource {
    public final Context context;

    public AccessibilitySource(Context context) {
        this.context = context;
    }
}
