/*
 * Subclasses supply hasNext and next; remove is final and always throws, so none can enable it.
 */
package app.collect;

import java.util.Iterator;

/** An iterator that cannot change what it walks. */
public abstract class BaseListIterator implements Iterator {

    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
