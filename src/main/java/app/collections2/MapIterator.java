package app.collections2;

import collection.IndexedMap;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks one column of an IndexedMap; remove takes the last entry returned out of the map. */
public final class MapIterator implements Iterator {
    public final IndexedMap map;
    public final int column;
    public int index;
    public boolean canRemove;

    public MapIterator(IndexedMap map, int column) {
        this.map = map;
        this.column = column;
    }

    public final boolean hasNext() {
        return index < map.size();
    }

    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        canRemove = true;
        return map.column(index++, column);
    }

    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        map.removeAt(--index);
        canRemove = false;
    }
}
