/*
 * Holds a single outcome: the first setResult or setException marks it complete, and any later
 * call to either throws IllegalStateException.
 */
package tasks;

/** Completes a task once, with a result or an exception; the task is this completer. */
public final class TaskCompleter implements TaskRequest {
    public boolean complete;
    public Object result;
    public Exception exception;

    public synchronized void setResult(Object result) {
        checkOpen();
        this.result = result;
    }

    public synchronized void setException(Exception exception) {
        checkOpen();
        this.exception = exception;
    }

    /**
     * Runs only inside the synchronized setters, so testing and setting complete happen as one
     * step and two threads cannot both complete the task.
     */
    private void checkOpen() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }

    @Override
    public synchronized boolean isSuccessful() {
        // A completed task with a null exception counts as success even when its result is null;
        // before completion this returns false.
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }
}
