package app.collect;

import common.Preconditions;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends BaseListIterator implements ListIterator {

    public final int size;
    public int position;

    public abstract Object get(int index);

    public IndexedListIterator(int size, int position) {
        Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    public final boolean hasNext() {
        return position < size;
    }

    public final boolean hasPrevious() {
        return position > 0;
    }

    public final Object next() {
        if (hasNext()) {
            return get(position++);
        }
        throw new NoSuchElementException();
    }

    public final int nextIndex() {
        return position;
    }

    public final Object previous() {
        if (hasPrevious()) {
            return get(--position);
        }
        throw new NoSuchElementException();
    }

    public final int previousIndex() {
        return position - 1;
    }

    public final void unsupportedAdd(Object e) {
        throw new UnsupportedOperationException();
    }

    public final void add(Object e) {
        unsupportedAdd(e);
    }

    public final void unsupportedSet(Object e) {
        throw new UnsupportedOperationException();
    }

    public final void set(Object e) {
        unsupportedSet(e);
    }

}
