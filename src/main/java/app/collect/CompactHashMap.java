/*
 * put, remove, containsKey, size and clear check delegate first, and after the switch table is
 * null, so the array paths find nothing. Lookups hash with hash(), mask with hashSeed() and follow
 * entries() links; put, removal and resize keep those links consistent through link() and
 * unlink().
 */
package app.collect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Hash map kept in dense arrays: keys(), values() and entries() hold the entries in insertion order
 * in their first size slots, and table holds the hash buckets (an int[] of first index + 1, chained
 * through entries(), 0 ending a chain). Removal moves the last entry into the hole. Every structural
 * change adds 32 to modCount. A bucket chain longer than MAX_CHAIN hands all entries to a linked
 * hash map, which delegate() then returns and the views use instead.
 */
public final class CompactHashMap {

    /**
     * Distinct from every stored value, null included, so indexOfKey can tell an absent key from a
     * key mapped to null.
     */
    public static final Object NOT_FOUND = new Object();
    public static final int DEFAULT_CAPACITY = 8;
    /**
     * The switch happens when a put leaves a chain of 10 or more entries.
     */
    public static final int MAX_CHAIN = 9;

    public int modCount;
    public int size;
    public Object table;
    public int[] entries;
    public Object[] keys;
    public Object[] values;
    public Map delegate;

    /**
     * Folds the high 16 bits into the low ones before masking: hashCode 0x12345678 gives
     * 0x1234444C, which lands in bucket 4 under mask 7.
     */
    public static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return h ^ (h >>> 16);
    }

    public final Object[] keys() {
        return keys;
    }

    public final Object[] values() {
        return values;
    }

    public final int[] entries() {
        return entries;
    }

    public final Map delegate() {
        return delegate;
    }

    public final boolean needsAllocArrays() {
        return table == null;
    }

    /**
     * The table length is always a power of two (8, then doubled), so length - 1 works as a bucket
     * mask.
     */
    public final int hashSeed() {
        return ((int[]) table).length - 1;
    }

    public final int size() {
        return delegate != null ? delegate.size() : size;
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final int indexOf(Object key) {
        if (needsAllocArrays()) {
            return -1;
        }
        // Links store an index plus one, so subtracting one turns the end marker 0 into -1 and
        // stops the walk.
        int i = ((int[]) table)[hash(key) & hashSeed()] - 1;
        while (i >= 0 && !Objects.equals(keys[i], key)) {
            i = entries[i] - 1;
        }
        return i;
    }

    public final boolean containsKey(Object key) {
        return delegate != null ? delegate.containsKey(key) : indexOf(key) != -1;
    }

    public final Object put(Object key, Object value) {
        if (delegate != null) {
            return delegate.put(key, value);
        }
        if (needsAllocArrays()) {
            allocArrays(DEFAULT_CAPACITY);
        }
        int index = indexOf(key);
        if (index != -1) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        // table and the entry arrays share one length, so a full keys array means the table is
        // rebuilt at double size too.
        if (size == keys.length) {
            resize(keys.length * 2);
        }
        keys[size] = key;
        values[size] = value;
        int chain = link(size);
        size++;
        modCount += 32;
        // Entries are copied in slot order; dropping table and zeroing size makes size() and the
        // other methods read delegate from now on.
        if (chain > MAX_CHAIN) {
            Map map = new LinkedHashMap();
            for (int i = 0; i < size; i++) {
                map.put(keys[i], values[i]);
            }
            delegate = map;
            table = null;
            size = 0;
        }
        return null;
    }

    public final Object remove(Object key) {
        if (delegate != null) {
            return delegate.remove(key);
        }
        // Here NOT_FOUND collapses to null, so a null value and a missing key look alike to the
        // caller.
        Object value = indexOfKey(key);
        return value == NOT_FOUND ? null : value;
    }

    /** Removes the key and returns its value, or NOT_FOUND when the key is absent. */
    public final Object indexOfKey(Object key) {
        int index = indexOf(key);
        if (index == -1) {
            return NOT_FOUND;
        }
        Object value = values[index];
        // Runs before size is decremented, since removeEntry reads size - 1 as the last slot.
        removeEntry(index, hashSeed());
        size--;
        modCount += 32;
        return value;
    }

    /** Unlinks the entry at index and moves the last entry into its place; size is the caller's. */
    public final void removeEntry(int index, int mask) {
        unlink(index, mask);
        // With size 3 and index 0, slot 2 is unlinked, moved into slot 0 and relinked there, then
        // slot 2 is cleared.
        int last = size - 1;
        if (index != last) {
            unlink(last, mask);
            keys[index] = keys[last];
            values[index] = values[last];
            link(index);
        }
        keys[last] = null;
        values[last] = null;
        entries[last] = 0;
    }

    public final void clear() {
        if (delegate != null) {
            // The delegate stays set, so a map that has switched keeps using it after clearing.
            delegate.clear();
        }
        if (!needsAllocArrays()) {
            java.util.Arrays.fill((int[]) table, 0);
            java.util.Arrays.fill(entries, 0);
            java.util.Arrays.fill(keys, null);
            java.util.Arrays.fill(values, null);
        }
        size = 0;
        modCount += 32;
    }

    private void allocArrays(int capacity) {
        table = new int[capacity];
        entries = new int[capacity];
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    private void resize(int capacity) {
        Object[] oldKeys = keys;
        Object[] oldValues = values;
        allocArrays(capacity);
        System.arraycopy(oldKeys, 0, keys, 0, size);
        System.arraycopy(oldValues, 0, values, 0, size);
        // Every entry is relinked under the new mask, since its bucket can change when the table
        // doubles.
        for (int i = 0; i < size; i++) {
            link(i);
        }
    }

    /** Puts the entry at index first in its bucket; returns the chain's new length. */
    private int link(int index) {
        int[] buckets = (int[]) table;
        int bucket = hash(keys[index]) & hashSeed();
        entries[index] = buckets[bucket];
        buckets[bucket] = index + 1;
        int length = 0;
        // Counts the chain from the new head: if the bucket already held one entry, the result is
        // 2.
        for (int i = index; i >= 0; i = entries[i] - 1) {
            length++;
        }
        return length;
    }

    private void unlink(int index, int mask) {
        int[] buckets = (int[]) table;
        int bucket = hash(keys[index]) & mask;
        if (buckets[bucket] == index + 1) {
            buckets[bucket] = entries[index];
            return;
        }
        // Walks to the entry that links to index and splices index out; index must already be in
        // this bucket's chain.
        int i = buckets[bucket] - 1;
        while (entries[i] != index + 1) {
            i = entries[i] - 1;
        }
        entries[i] = entries[index];
    }
}
