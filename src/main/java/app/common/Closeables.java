package app.common;

import java.io.Closeable;

public final class Closeables {
    private Closeables() {
    }

    /** Closes the resource; a failure to close is added to the pending one, if any. */
    public static void closeFinally(Closeable closeable, Throwable pending) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            if (pending != null) {
                pending.addSuppressed(t);
            }
        }
    }
}
