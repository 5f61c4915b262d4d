/*
 * Records how many events were dropped for one reason.
 */
package metrics;

public final class LogEventDropped {
    public final long count;
    public final DropReason reason;

    public LogEventDropped(long count, DropReason reason) {
        this.count = count;
        this.reason = reason;
    }
}
