/*
 * Drains a NativeReporter's queue, reporting each item until the queue is empty. The run method
 * never reads kind, and target must be a NativeReporter or the cast throws ClassCastException.
 */
package app.tasks;

import app.auth.NativeReporter;
import app.auth.ReportData;

/** A periodic job by kind: 11 sends the reports a NativeReporter has queued. */
public final class Dependency implements Runnable {
    public final int kind;
    public final Object target;

    public Dependency(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        NativeReporter reporter = (NativeReporter) target;
        while (true) {
            ReportData next;
            // Each item is polled under the queue's own lock, but it is reported outside that
            // lock, so other threads can keep enqueuing while a slow report runs.
            synchronized (reporter.queue) {
                next = (ReportData) reporter.queue.poll();
            }
            // A null from poll means the queue is empty, and the job ends; items added afterwards
            // wait for the next run.
            if (next == null) {
                return;
            }
            reporter.report(next);
        }
    }
}
