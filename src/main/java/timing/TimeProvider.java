/*
 * Returns wall-clock milliseconds since the Unix epoch.
 */
package timing;

/** The clock the checks read. */
public final class TimeProvider {
    public long now() {
        return System.currentTimeMillis();
    }
}
