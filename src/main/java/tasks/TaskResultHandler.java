/*
 * Receives the finished request itself, so it can read the success flag, the result or the
 * exception.
 */
package tasks;

/** The continuation run when a task finishes; it returns the next task. */
public interface TaskResultHandler {
    Object then(TaskRequest request);
}
