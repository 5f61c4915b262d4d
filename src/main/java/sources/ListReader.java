/*
 * Lists the ids of the enabled input methods from the keyboard source's manager, in the order the
 * manager returns them.
 */
package sources;

import android.view.inputmethod.InputMethodInfo;

import functions.ValueSupplier;

import java.util.ArrayList;
import java.util.List;

/** Kind 1: the ids of the enabled input methods. */
public final class ListReader implements ValueSupplier {
    public final KeyboardSource source;
    public final int kind;

    public ListReader(KeyboardSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object compute() {
        // A new list is built on each call, so every compute reflects what is enabled at that
        // moment; when no input method is enabled, the list is empty.
        List<String> ids = new ArrayList<>();
        for (InputMethodInfo info : source.manager.getEnabledInputMethodList()) {
            ids.add(info.getId());
        }
        return ids;
    }
}
