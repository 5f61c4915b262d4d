/*
 * A Collection view over column 1 of an IndexedMap that never holds elements of its own. Reads,
 * lookups and removals go straight to the backing map, so changes made on either side show on the
 * other. Removing an element deletes the whole map entry at that index. Elements cannot be added
 * through the view.
 */
package app.collections2;

import java.util.Collection;
import java.util.Iterator;

import collection.IndexedMap;

public final class MapCollectionView implements Collection {
    /**
     * The backing map is shared, not copied, so clear() and every remove method change it
     * directly.
     */
    public final IndexedMap map;

    public MapCollectionView(IndexedMap indexedMap) {
        this.map = indexedMap;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        // Always throws, so elements can enter only through the backing map.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // Any non-negative index from indexOf counts as a match, and a negative one means absent.
        return this.map.indexOf(obj) >= 0;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        // Stops at the first element that is not contained, so an empty argument returns true.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.map.size() == 0;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        // Iterates column 1, the same column that removeAll, retainAll and toArray read.
        return new MapIterator(this.map, 1);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        IndexedMap indexedMap = this.map;
        // Only the entry at the index that indexOf returns is removed, even if the same value
        // appears at other indexes.
        int indexOf = indexedMap.indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        indexedMap.removeAt(indexOf);
        return true;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        IndexedMap indexedMap = this.map;
        int size = indexedMap.size();
        boolean z = false;
        // The loop bound is a local copy of the size that is lowered on each removal, so the loop
        // never reads past the shrunken map.
        for (int i = 0; i < size; i++) {
            if (collection.contains(indexedMap.column(i, 1))) {
                indexedMap.removeAt(i);
                // Decrementing i makes the loop check the same index again after a removal. For
                // example, with size 3 and a match at 0, index 0 is checked again with a bound of
                // 2.
                i--;
                size--;
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        IndexedMap indexedMap = this.map;
        int size = indexedMap.size();
        boolean z = false;
        for (int i = 0; i < size; i++) {
            // This is the inverse of removeAll: entries whose column-1 value is not in the
            // argument are removed, with the same index and bound adjustment.
            if (!collection.contains(indexedMap.column(i, 1))) {
                indexedMap.removeAt(i);
                i--;
                size--;
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.map.size();
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        IndexedMap indexedMap = this.map;
        int size = indexedMap.size();
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = indexedMap.column(i, 1);
        }
        return objArr;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        // The map fills or allocates the array from column 1, so the view does not size the array
        // itself.
        return this.map.columnToArray(1, objArr);
    }
}
