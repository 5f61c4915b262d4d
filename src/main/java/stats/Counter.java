/*
 * Keeps a public count and an in-memory log of records; save is a hook that subclasses override to
 * persist the count.
 */
package stats;

import java.util.ArrayList;
import java.util.List;

/** A bit set of the checks that have run, with a log of its changes. */
public class Counter {
    public int count;
    public final List<String> records = new ArrayList<>();

    public void record(String entry) {
        records.add(entry);
    }

    /** Keeps the count; a plain counter keeps it in memory only. */
    public void save() {
    }
}
