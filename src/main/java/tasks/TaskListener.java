/*
 * Told of the exception that a task failed with.
 */
package tasks;

public interface TaskListener {
    void onError(Exception exception);
}
