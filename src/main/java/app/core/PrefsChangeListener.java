package app.core;

import android.content.SharedPreferences;

/** Kind 0: a change to a cached preferences file drops the cache's snapshot and runs its callback. */
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object owner;

    public PrefsChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The owner must be a SharedPreferenceCache, since kind is never consulted here and any
        // other owner fails the cast.
        SharedPreferenceCache cache = (SharedPreferenceCache) owner;
        synchronized (cache.lock) {
            // The snapshot is dropped under the cache's own lock, so readers holding that lock
            // never see it half-cleared.
            cache.all = null;
        }
        // The callback runs after the lock is released, so a slow callback does not hold up other
        // users of the lock.
        if (cache.changeCallback != null) {
            cache.changeCallback.run();
        }
    }
}
