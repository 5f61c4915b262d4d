/*
 * Wraps the store's storage size for the metrics snapshot.
 */
package metrics;

public final class LogStorageMetrics {

    public final StorageSize storage;

    public LogStorageMetrics(StorageSize storage) {
        this.storage = storage;
    }
}
