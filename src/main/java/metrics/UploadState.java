/*
 * Holds both times so a caller can take the gap; for example, last 1000 and now 5000 give 4000 ms.
 */
package metrics;

/** When metrics were last uploaded, and the time this was read. */
public final class UploadState {
    public final long lastUploadMillis;
    public final long nowMillis;

    public UploadState(long lastUploadMillis, long nowMillis) {
        this.lastUploadMillis = lastUploadMillis;
        this.nowMillis = nowMillis;
    }
}
