package app.collect;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesView extends AbstractCollection {

    public final CompactHashMap map;

    public MapValuesView(CompactHashMap map) {
        this.map = map;
    }

    public final int size() {
        return map.size();
    }

    public final void clear() {
        map.clear();
    }

    public final Iterator iterator() {
        CompactHashMap map = this.map;
        Map delegate = map.delegate();
        return delegate != null ? delegate.values().iterator() : new CollectionIterator(map, 2);
    }

}
