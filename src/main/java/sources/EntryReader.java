/*
 * Supplies a snapshot of everything in the data store's preferences: kind 0 returns the map from
 * getAll as is, and any other kind wraps that map with EntryList.of.
 */
package sources;

import functions.ValueSupplier;
import store.DataStore;

/** Reads the data store: kind 0 as a map, kind 1 as an entry list. */
public final class EntryReader implements ValueSupplier {
    public final DataStore store;
    public final int kind;

    public EntryReader(DataStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object compute() {
        return kind == 0 ? store.prefs.getAll() : EntryList.of(store.prefs.getAll());
    }
}
