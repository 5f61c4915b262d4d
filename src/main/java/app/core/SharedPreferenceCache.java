/*
 * Process-wide cache of SharedPreferences wrappers, keyed by name in the static CACHE and guarded
 * by the class monitor that getInstance and clearAll share. A name with the "direct_boot:" prefix
 * is opened from device-protected storage when the device supports it. Any other name yields null
 * while direct boot is supported and the user has not unlocked. Each wrapper registers a change
 * listener when built, loads a full snapshot of the preferences on its first getValue, and then
 * reads from that snapshot.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import java.util.ArrayList;
import java.util.Map;

import app.collections2.ArrayMap;
import app.collections2.HashArrayMap;
import app.collections2.MapCollectionView;

public final class SharedPreferenceCache implements PreferenceCache {
    public static final HashArrayMap CACHE = new HashArrayMap();
    public volatile Map all;
    public final Runnable changeCallback;
    public final PrefsChangeListener listener;
    public final Object lock;
    public final ArrayList listeners;
    public final SharedPreferences prefs;

    public SharedPreferenceCache(SharedPreferences sharedPreferences, CounterIncrementTask counterIncrementTask) {
        PrefsChangeListener prefsChangeListener = new PrefsChangeListener(0, this);
        this.listener = prefsChangeListener;
        this.lock = new Object();
        this.listeners = new ArrayList();
        this.prefs = sharedPreferences;
        this.changeCallback = counterIncrementTask;
        sharedPreferences.registerOnSharedPreferenceChangeListener(prefsChangeListener);
    }

    public static SharedPreferenceCache getInstance(Context context, String str, CounterIncrementTask counterIncrementTask) {
        // Example: on a locked device with direct boot support, "settings" returns null, while
        // "direct_boot:settings" goes on to load.
        if (DirectBootUtil.supportsDirectBoot() && !str.startsWith("direct_boot:") && DirectBootUtil.supportsDirectBoot() && !DirectBootUtil.isUserUnlocked(context)) {
            return null;
        }
        synchronized (SharedPreferenceCache.class) {
            ArrayMap hashArrayMap = CACHE;
            // The full name, prefix included, is the key, so "x" and "direct_boot:x" get separate
            // entries.
            SharedPreferenceCache sharedPreferenceCache = (SharedPreferenceCache) hashArrayMap.getOrDefault(str, null);
            if (sharedPreferenceCache != null) {
                return sharedPreferenceCache;
            }
            // Allows disk reads on this thread only while the file is opened; the finally restores
            // the previous policy even if opening throws.
            StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
            SharedPreferences sharedPreferences;
            try {
                if (str.startsWith("direct_boot:")) {
                    Context dirContext = DirectBootUtil.supportsDirectBoot() ? context.createDeviceProtectedStorageContext() : context;
                    // Drops the 12-character prefix: "direct_boot:foo" opens the file named "foo".
                    String name = str.substring(12);
                    sharedPreferences = PreferencesProvider.getSharedPreferences(dirContext, name);
                } else {
                    sharedPreferences = PreferencesProvider.getSharedPreferences(context, str);
                }
            } finally {
                StrictMode.setThreadPolicy(allowThreadDiskReads);
            }
            SharedPreferenceCache sharedPreferenceCache2 = new SharedPreferenceCache(sharedPreferences, counterIncrementTask);
            hashArrayMap.put(str, sharedPreferenceCache2);
            return sharedPreferenceCache2;
        }
    }

    public static synchronized void clearAll() {
        // Unregisters each wrapper's listener before the map is emptied, so dropped wrappers stop
        // receiving change callbacks.
        for (SharedPreferenceCache sharedPreferenceCache : (Iterable<SharedPreferenceCache>) (MapCollectionView) CACHE.values()) {
            sharedPreferenceCache.prefs.unregisterOnSharedPreferenceChangeListener(sharedPreferenceCache.listener);
        }
        CACHE.clear();
    }

    @Override // app.core.PreferenceCache
    public final Object getValue(String str) {
        // Reads the volatile snapshot once; the lock and the second read make only one thread call
        // getAll when several arrive while it is unset.
        Map map = this.all;
        if (map == null) {
            synchronized (this.lock) {
                map = this.all;
                if (map == null) {
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        Map all = this.prefs.getAll();
                        this.all = all;
                        map = all;
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    } catch (Throwable th) {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                        throw th;
                    }
                }
            }
        }
        if (map == null) {
            return null;
        }
        // Looks the key up in the snapshot; a key that is absent returns null.
        return map.get(str);
    }
}
