package app.collections2;

import collection.IndexedMap;

import java.util.Objects;

/**
 * Map kept in two arrays: key hashes sorted ascending in hashes, and key/value pairs at 2i/2i+1 in
 * array. Lookups binary-search the hashes and then check the keys that share the hash.
 */
public class ArrayMap extends IndexedMap {
    public int[] hashes = new int[0];
    public Object[] array = new Object[0];
    public int size;

    public final int indexOfKey(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        int index = ArraySearch.binarySearch(size, hash, hashes);
        if (index < 0) {
            return index;
        }
        int end = index;
        for (; end < size && hashes[end] == hash; end++) {
            if (Objects.equals(array[2 * end], key)) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (Objects.equals(array[2 * i], key)) {
                return i;
            }
        }
        return ~end;
    }

    public final Object getOrDefault(Object key, Object defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? array[2 * index + 1] : defaultValue;
    }

    public final Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = array[2 * index + 1];
            array[2 * index + 1] = value;
            return old;
        }
        index = ~index;
        int[] newHashes = new int[size + 1];
        Object[] newArray = new Object[2 * (size + 1)];
        System.arraycopy(hashes, 0, newHashes, 0, index);
        System.arraycopy(array, 0, newArray, 0, 2 * index);
        System.arraycopy(hashes, index, newHashes, index + 1, size - index);
        System.arraycopy(array, 2 * index, newArray, 2 * index + 2, 2 * (size - index));
        newHashes[index] = key == null ? 0 : key.hashCode();
        newArray[2 * index] = key;
        newArray[2 * index + 1] = value;
        hashes = newHashes;
        array = newArray;
        size++;
        return null;
    }

    public final int size() {
        return size;
    }

    public final Object column(int index, int column) {
        return array[2 * index + column];
    }

    public final int indexOf(Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[2 * i + 1], value)) {
                return i;
            }
        }
        return -1;
    }

    public final void removeAt(int index) {
        System.arraycopy(hashes, index + 1, hashes, index, size - index - 1);
        System.arraycopy(array, 2 * index + 2, array, 2 * index, 2 * (size - index - 1));
        size--;
        array[2 * size] = null;
        array[2 * size + 1] = null;
    }

    public final void clear() {
        hashes = new int[0];
        array = new Object[0];
        size = 0;
    }
}
