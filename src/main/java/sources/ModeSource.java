/*
 * Keeps the context it was built with, for readers of device state.
 */
package sources;

import android.content.Context;

/** A source of device state the settings snapshot is built over. */
public final class ModeSource {
    public final Context context;

    public ModeSource(Context context) {
        this.context = context;
    }
}
