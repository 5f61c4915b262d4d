/*
 * A callback that produces a CheckResult. BatchingSender.timed runs it and stores how long it
 * took.
 */
package app.events;

import app.auth.CheckResult;

public interface Task {
    CheckResult run();
}
