/*
 * Groups the drop records of one log source.
 */
package metrics;

import java.util.List;

/** The drops of one log source. */
public final class EventBatch {

    public final String logSource;
    public final List drops;

    public EventBatch(String logSource, List drops) {
        this.logSource = logSource;
        this.drops = drops;
    }
}
