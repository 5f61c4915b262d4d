/*
 * Looks up a key-value pair in a CompactHashMap's bucket table and entry chains.
 */
package hashing;

import app.collect.CompactHashMap;

import java.util.Objects;

public final class CompactHashing {
    private CompactHashing() {
    }

    /** Index of the entry holding both key and value in a CompactHashMap's arrays, or -1. */
    public static int findEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys,
            Object[] values) {
        // Table slots and entry links hold index + 1, so 0 means empty and subtracting 1 gives -1
        // at a chain's end; for example, a slot holding 3 starts at entry 2.
        int i = ((int[]) table)[CompactHashMap.hash(key) & mask] - 1;
        while (i >= 0) {
            // An entry counts only if both key and value match; Objects.equals lets either be
            // null.
            if (Objects.equals(keys[i], key) && Objects.equals(values[i], value)) {
                return i;
            }
            i = entries[i] - 1;
        }
        return -1;
    }
}
