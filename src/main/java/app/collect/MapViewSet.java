package app.collect;

import hashing.CompactHashing;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet extends AbstractSet {

    public final CompactHashMap map;
    public final int kind;

    public MapViewSet(CompactHashMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    public final int size() {
        int kind = this.kind;
        CompactHashMap map = this.map;
        switch (kind) {
            case 0:
                return map.size();
            default:
                return map.size();
        }
    }

    public final void clear() {
        int kind = this.kind;
        CompactHashMap map = this.map;
        switch (kind) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
        }
    }

    public final Iterator iterator() {
        int kind = this.kind;
        CompactHashMap map = this.map;
        switch (kind) {
            case 0:
                Map map2 = map.delegate();
                if (map2 != null) {
                    return map2.entrySet().iterator();
                }
                return new CollectionIterator(map, 1);
            default:
                Map map3 = map.delegate();
                return map3 != null ? map3.keySet().iterator() : new CollectionIterator(map, 0);
        }
    }

    public final boolean contains(Object obj) {
        int kind = this.kind;
        CompactHashMap map = this.map;
        boolean z = false;
        switch (kind) {
            case 0:
                Map delegate = map.delegate();
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int d = map.indexOf(entry.getKey());
                    if (d != -1 && Objects.equals(map.values()[d], entry.getValue())) {
                        z = true;
                    }
                }
                return z;
            default:
                return map.containsKey(obj);
        }
    }

    public final boolean remove(Object obj) {
        int kind = this.kind;
        boolean z = false;
        CompactHashMap map = this.map;
        switch (kind) {
            case 0:
                Map delegate = map.delegate();
                if (delegate != null) {
                    return delegate.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    if (!map.needsAllocArrays()) {
                        int hash = map.hashSeed();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object obj2 = map.table;
                        Objects.requireNonNull(obj2);
                        int index = CompactHashing.findEntry(key, value, hash, obj2, map.entries(), map.keys(), map.values());
                        if (index != -1) {
                            map.removeEntry(index, hash);
                            map.size--;
                            map.modCount += 32;
                            z = true;
                        }
                    }
                }
                return z;
            default:
                Map delegate2 = map.delegate();
                if (delegate2 != null) {
                    return delegate2.keySet().remove(obj);
                }
                if (map.indexOfKey(obj) != CompactHashMap.NOT_FOUND) {
                    z = true;
                }
                return z;
        }
    }

}
