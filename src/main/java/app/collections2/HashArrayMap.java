package app.collections2;

import java.util.Collection;

/** An ArrayMap that also gives a live view of its values. */
public class HashArrayMap extends ArrayMap {

    public final Collection values() {
        return new MapCollectionView(this);
    }
}
