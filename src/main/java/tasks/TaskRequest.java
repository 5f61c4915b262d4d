/*
 * Implemented by TaskCompleter, which takes its lock on every read.
 */
package tasks;

/** A finished task: its result, or the exception it failed with. */
public interface TaskRequest {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
