/*
 * A mutable holder for the four parts of an EventStoreSnapshot, set one by one as each read
 * completes.
 */
package holders;

import java.util.List;

import metrics.LogStorageMetrics;
import metrics.UploadState;

/** The parts of an event-store snapshot, filled in as the snapshot is read. */
public final class SnapshotParts {
    public UploadState uploadState;
    public List batches;
    public LogStorageMetrics storageMetrics;
    public String namespace;
}
