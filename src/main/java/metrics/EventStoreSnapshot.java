/*
 * Combines upload timing, drop batches, storage use and a namespace into one value;
 * EventDatabase.loadSnapshot returns it.
 */
package metrics;

import java.util.List;

/** The store's drop metrics at one moment. */
public final class EventStoreSnapshot {
    public final UploadState uploadState;
    public final List batches;
    public final LogStorageMetrics storageMetrics;
    public final String namespace;

    public EventStoreSnapshot(UploadState uploadState, List batches, LogStorageMetrics storageMetrics, String namespace) {
        this.uploadState = uploadState;
        this.batches = batches;
        this.storageMetrics = storageMetrics;
        this.namespace = namespace;
    }
}
