package app.collect;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BaseHashIterator implements Iterator {

    public final CompactHashMap map;
    public int expectedModCount;
    public int lastReturned;
    public int nextIndex;

    public BaseHashIterator(CompactHashMap map) {
        this.map = map;
        expectedModCount = map.modCount;
        nextIndex = map.isEmpty() ? -1 : 0;
        lastReturned = -1;
    }

    public final boolean hasNext() {
        return nextIndex >= 0;
    }

    public final void remove() {
        CompactHashMap compactHashMap = this.map;
        if (compactHashMap.modCount == expectedModCount) {
            if (!(this.lastReturned >= 0)) {
                throw new IllegalStateException("no calls to next() since the last call to remove()");
            }
            this.expectedModCount += 32;
            int i = this.lastReturned;
            compactHashMap.remove(compactHashMap.keys()[i]);
            this.nextIndex--;
            this.lastReturned = -1;
            return;
        }
        throw new ConcurrentModificationException();
    }

    public final Object next() {
        CompactHashMap compactHashMap = this.map;
        if (compactHashMap.modCount == expectedModCount) {
            if (hasNext()) {
                int i = this.nextIndex;
                this.lastReturned = i;
                int i2 = ((CollectionIterator) this).kind;
                CompactHashMap map2 = ((CollectionIterator) this).map2;
                Object key = null;
                switch (i2) {
                    case 0:
                        key = map2.keys()[i];
                        break;
                    case 1:
                        key = new MapEntry(map2, i);
                        break;
                    default:
                        key = map2.values()[i];
                        break;
                }
                int i3 = this.nextIndex + 1;
                if (i3 >= compactHashMap.size) {
                    i3 = -1;
                }
                this.nextIndex = i3;
                return key;
            }
            throw new NoSuchElementException();
        }
        throw new ConcurrentModificationException();
    }

}
