/*
 * Receives a task's result once that task has completed.
 */
package tasks;

public interface TaskCallback {
    void complete(Object result);
}
