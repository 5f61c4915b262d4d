/*
 * Pairs the bytes the store uses with the most it may use.
 */
package metrics;

public final class StorageSize {
    public final long usedBytes;
    public final long maxBytes;

    public StorageSize(long usedBytes, long maxBytes) {
        this.usedBytes = usedBytes;
        this.maxBytes = maxBytes;
    }
}
