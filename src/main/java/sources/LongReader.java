/*
 * Reads the launch time stored under PrefsSource.KEYS[kind]; any kind other than 0 or 1 throws
 * ArrayIndexOutOfBoundsException.
 */
package sources;

import functions.ValueSupplier;

/** Reads one of the prefs source's times; null when it was never stored. */
public final class LongReader implements ValueSupplier {
    public final PrefsSource source;
    public final int kind;

    public LongReader(PrefsSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object compute() {
        String key = PrefsSource.KEYS[kind];
        // contains is checked first because getLong cannot tell a missing key from a stored 0.
        return source.prefs.contains(key) ? source.prefs.getLong(key, 0L) : null;
    }
}
