/*
 * Abstract map base that declares keyed cache operations, index-based entry access and trimming,
 * leaving every behavior to subclasses; DEFAULT_CAPACITY is set to 0 in the static block.
 */
package app.core;

import java.util.AbstractMap;

public abstract class AbstractLruMap extends AbstractMap {
    public static final int DEFAULT_CAPACITY;

    static {
        DEFAULT_CAPACITY = 0;
    }

    public abstract void evictAll();

    public abstract Object getCached(Object obj);

    public abstract Object putCached(Comparable comparable, Object obj);

    public abstract Object removeCached(Object obj);

    public abstract int sizeOf();

    public abstract Object getEntryAt(int index);

    public abstract void trimToSize();
}
