/*
 * A single call to execute runs the work and returns its result.
 */
package sync;

/** Work run once, for its side effects. */
public interface Work {
    Object execute();
}
