/*
 * Wraps a known value as a task that has already succeeded; a null value still counts as success.
 */
package taskutil;

import tasks.TaskCompleter;
import tasks.TaskRequest;

public final class TaskResults {
    private TaskResults() {
    }

    public static TaskRequest forValue(Object value) {
        TaskCompleter completer = new TaskCompleter();
        completer.setResult(value);
        return completer;
    }
}
