/*
 * Wraps a context behind a static factory; the private constructor forces callers through wrap.
 */
package wrappers;

import android.content.Context;

/** Gives access to a context's platform services. */
public final class ContextWrapper {
    public final Context context;

    private ContextWrapper(Context context) {
        this.context = context;
    }

    public static ContextWrapper wrap(Context context) {
        return new ContextWrapper(context);
    }
}
