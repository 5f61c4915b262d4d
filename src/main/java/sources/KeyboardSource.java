/*
 * Holds the input method manager, fetched once from the context, for ListReader to query enabled
 * keyboards.
 */
package sources;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** The input methods. */
public final class KeyboardSource {
    public final InputMethodManager manager;

    public KeyboardSource(Context context) {
        this.manager = context.getSystemService(InputMethodManager.class);
    }
}
