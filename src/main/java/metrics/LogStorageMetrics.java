package metrics;

public final class LogStorageMetrics {
    public static final int INITIAL = 0;

    public final StorageSize storage;

    public LogStorageMetrics(StorageSize storage) {
        this.storage = storage;
    }
}
