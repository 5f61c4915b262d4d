/*
 * Exposes a value computed elsewhere through getCompleted.
 */
package deferred;

/** A result computed later; getCompleted gives it once it is there. */
public interface DeferredResult {
    Object getCompleted();
}
