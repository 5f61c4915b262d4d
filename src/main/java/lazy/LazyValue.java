/*
 * Computes a supplier's value at most once across threads, using double-checked locking.
 */
package lazy;

import functions.ValueSupplier;

/** Computes its value on the first get and keeps it. */
public final class LazyValue {
    private final ValueSupplier supplier;
    /**
     * Volatile, so a thread that sees computed as true also sees the value written before it.
     */
    private volatile boolean computed;
    private Object value;

    public LazyValue(ValueSupplier supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        // After the first compute this fast path skips the lock; the second check under the lock
        // stops two threads from both computing.
        if (!computed) {
            synchronized (this) {
                if (!computed) {
                    // If compute throws, computed stays false and the next get tries again.
                    value = supplier.compute();
                    computed = true;
                }
            }
        }
        return value;
    }
}
