/*
 * Produces a value when asked; LazyValue and ValueResolver call compute.
 */
package functions;

/** Computes a value on demand. */
public interface ValueSupplier {
    Object compute();
}
