package app.collect;

public final class CollectionIterator extends BaseHashIterator {

    public final CompactHashMap map2;

    public final int kind;

    public CollectionIterator(CompactHashMap compactHashMap, int kind) {
        super(compactHashMap);
        this.kind = kind;
        this.map2 = compactHashMap;
    }

}
