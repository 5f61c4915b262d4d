package app.collect;

import java.util.Map;
import java.util.Objects;

public final class MapEntry implements Map.Entry {

    public final Object key;

    public final CompactHashMap map;

    public int index;

    public MapEntry(CompactHashMap compactHashMap, int i) {
        this.map = compactHashMap;
        Object obj = CompactHashMap.NOT_FOUND;
        this.key = compactHashMap.keys()[i];
        this.index = i;
    }

    public final boolean equalsEntry(Object obj) {
        boolean isEntry = obj instanceof Map.Entry;
        boolean result = false;
        if (isEntry) {
            Map.Entry entry = (Map.Entry) obj;
            Object otherKey = entry.getKey();
            if (Objects.equals(this.key, otherKey) && Objects.equals(getValue(), entry.getValue())) {
                result = true;
            }
        }
        return result;
    }

    public final int entryHashCode() {
        Object value = getValue();
        Object obj = this.key;
        return (obj == null ? 0 : obj.hashCode()) ^ (value != null ? value.hashCode() : 0);
    }

    public final String entryToString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(getValue());
        int length = keyText.length() + 1;
        int capacity = valueText.length() + length;
        return new StringBuilder(capacity).append(keyText).append("=").append(valueText).toString();
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        CompactHashMap compactHashMap = this.map;
        Map delegate = compactHashMap.delegate();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        refreshIndex();
        int i = this.index;
        Object obj = null;
        if (i != -1) {
            obj = compactHashMap.values()[i];
        }
        return obj;
    }

    public final Object setValue(Object obj) {
        CompactHashMap compactHashMap = this.map;
        Map delegate = compactHashMap.delegate();
        Object obj2 = this.key;
        if (delegate != null) {
            return delegate.put(obj2, obj);
        }
        refreshIndex();
        int i = this.index;
        if (i == -1) {
            compactHashMap.put(obj2, obj);
            return null;
        }
        Object obj3 = compactHashMap.values()[i];
        compactHashMap.values()[this.index] = obj;
        return obj3;
    }

    public final void refreshIndex() {
        int i = this.index;
        Object obj = this.key;
        CompactHashMap compactHashMap = this.map;
        if (i != -1 && i < compactHashMap.size()) {
            if (Objects.equals(obj, compactHashMap.keys()[this.index])) {
                return;
            }
        }
        Object obj2 = CompactHashMap.NOT_FOUND;
        this.index = compactHashMap.indexOf(obj);
    }

    public final boolean equals(Object obj) {
        return equalsEntry(obj);
    }

    public final int hashCode() {
        return entryHashCode();
    }

    public final String toString() {
        return entryToString();
    }

}
