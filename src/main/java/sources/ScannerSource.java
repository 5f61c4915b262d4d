/*
 * Holds the accessibility manager, fetched once from the context, for queries about which
 * accessibility services are running.
 */
package sources;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/** The accessibility services that can read the screen. */
public final class ScannerSource {
    public final AccessibilityManager manager;

    public ScannerSource(Context context) {
        this.manager = context.getSystemService(AccessibilityManager.class);
    }
}
