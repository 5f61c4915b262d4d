/*
 * Turns a map into key=value lines sorted by key; DEFAULT is an empty list.
 */
package sources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stored entries as "key=value" lines, in key order. */
public final class EntryList {
    public static final EntryList DEFAULT = new EntryList(Collections.emptyList());

    public final List<String> lines;

    public EntryList(List<String> lines) {
        this.lines = lines;
    }

    public static EntryList of(Map<String, ?> entries) {
        List<String> lines = new ArrayList<>();
        // Copying into a TreeMap sorts keys in their natural order, and a null key throws; for
        // example, {b=2, a=1} gives a=1 and then b=2.
        for (Map.Entry<String, ?> entry : new java.util.TreeMap<>(entries).entrySet()) {
            // String concatenation writes a null value as the text null.
            lines.add(entry.getKey() + "=" + entry.getValue());
        }
        return new EntryList(lines);
    }
}
