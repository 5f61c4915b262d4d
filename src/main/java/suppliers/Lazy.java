/*
 * Uses double-checked locking: the volatile read skips the lock once a value is set, and the
 * second read under the lock stops two threads from both computing.
 */
package suppliers;

/** Computes its value once, on the first get. */
public final class Lazy implements Supplier {
    public final Supplier source;
    public volatile Object value;

    public Lazy(Supplier source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object result = value;
        // Null is never cached, so a source that returns null runs again on every get.
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = source.get();
                    value = result;
                }
            }
        }
        return result;
    }
}
