/*
 * Captures the display metrics of the context's resources once, for StringReader to format.
 */
package sources;

import android.content.Context;
import android.util.DisplayMetrics;

/** The default display. */
public final class WindowSource {
    public final DisplayMetrics metrics;

    public WindowSource(Context context) {
        this.metrics = context.getResources().getDisplayMetrics();
    }
}
