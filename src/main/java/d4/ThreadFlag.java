/*
 * Keeps one Boolean per thread, starting at TRUE for each thread.
 */
package d4;

/** A per-thread flag that starts out set; kind 1 guards against re-entry. */
public final class ThreadFlag extends ThreadLocal<Boolean> {
    public final int kind;

    public ThreadFlag(int kind) {
        this.kind = kind;
    }

    @Override
    protected Boolean initialValue() {
        // A thread's first get returns TRUE until that thread sets the flag itself.
        return Boolean.TRUE;
    }
}
