/*
 * Holds the event store's size limits.
 */
package eventstore;

/** How much the event store may hold, and the largest payload kept inline in one row. */
public final class EventStoreLimits {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of total storage, and 80 * 1024 = 81,920 bytes for one
     * inline payload.
     */
    public static final EventStoreLimits DEFAULT = new EventStoreLimits(10L * 1024 * 1024, 80 * 1024);

    public final long maxStorageBytes;
    public final int maxBlobBytes;

    public EventStoreLimits(long maxStorageBytes, int maxBlobBytes) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxBlobBytes = maxBlobBytes;
    }
}
