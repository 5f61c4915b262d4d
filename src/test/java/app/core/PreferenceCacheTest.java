/*
 * Exercises a per-name SharedPreferences cache and the helpers around it under Robolectric.
 * SharedPreferenceCache.getInstance hands out one instance per preference name. A cached instance
 * is expected to follow commits to its preferences through a change task that bumps
 * StatCounters.counter. clearAll drops every instance and its listener. Further tests cover the
 * locked-user path, PreferencesProvider's empty-name and reentry handling, and static flag and
 * config values.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.UserManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The cache is static and outlives each test method, so it is reset here; otherwise the
     * assertSame checks in a later test could see an instance built by an earlier one.
     */
    @After
    public void clear() {
        SharedPreferenceCache.clearAll();
    }

    @Test
    public void cachePerNameWithSnapshotDroppedOnChange() {
        SharedPreferences first = context.getSharedPreferences("first", 0);
        first.edit().putString("k", "one").commit();
        SharedPreferenceCache cache = SharedPreferenceCache.getInstance(context, "first", new CounterIncrementTask());
        SharedPreferenceCache other = SharedPreferenceCache.getInstance(context, "second", new CounterIncrementTask());
        // The second lookup passes a null task and still gets the first instance back, so an
        // existing entry wins over the new task argument.
        assertSame(cache, SharedPreferenceCache.getInstance(context, "first", null));
        assertNotSame(cache, other);
        assertEquals("one", cache.getValue("k"));
        // The counter is read as a baseline rather than compared with zero, since other writes in
        // the process may already have moved it.
        int count = StatCounters.counter.get();
        // One commit must run the change task exactly once (count to count + 1), and the cached
        // snapshot must be rebuilt so getValue sees "two".
        first.edit().putString("k", "two").commit();
        assertEquals(count + 1, StatCounters.counter.get());
        assertEquals("two", cache.getValue("k"));
        assertNull(other.getValue("k"));

        // After clearAll the listener is gone: the "three" commit leaves the counter at count + 1,
        // and the next lookup builds a new instance.
        SharedPreferenceCache.clearAll();
        first.edit().putString("k", "three").commit();
        assertEquals(count + 1, StatCounters.counter.get());
        assertNotSame(cache, SharedPreferenceCache.getInstance(context, "first", null));
    }

    @Test
    public void lockedDeviceGivesOnlyDirectBootCaches() {
        // With the user locked, only names with the direct_boot: prefix are served; a plain name
        // yields null.
        shadowOf(context.getSystemService(UserManager.class)).setUserUnlocked(false);
        assertNull(SharedPreferenceCache.getInstance(context, "plain", null));
        SharedPreferenceCache direct = SharedPreferenceCache.getInstance(context, "direct_boot:boot", null);
        // A write through direct.prefs shows up in device-protected storage under "boot", so the
        // prefix is stripped before the file is opened there.
        direct.prefs.edit().putInt("n", 4).commit();
        assertEquals(4, direct.getValue("n"));
        assertEquals(4, context.createDeviceProtectedStorageContext().getSharedPreferences("boot", 0).getInt("n", 0));
    }

    @Test
    public void providerGivesEmptyPreferencesAndRefusesReentry() {
        // An empty name yields preferences that drop writes: after the commit getAll is still
        // empty, and getString returns the caller's default.
        SharedPreferences empty = PreferencesProvider.getSharedPreferences(context, "");
        empty.edit().putString("a", "b").commit();
        assertTrue(empty.getAll().isEmpty());
        assertEquals("d", empty.getString("a", "d"));
        // With the lock flag FALSE the provider refuses the call with IllegalArgumentException;
        // the finally block restores TRUE so the last assertion and later tests see the normal
        // state.
        PreferencesProvider.lock.set(Boolean.FALSE);
        try {
            PreferencesProvider.getSharedPreferences(context, "named");
            fail();
        } catch (IllegalArgumentException expected) {
        } finally {
            PreferencesProvider.lock.set(Boolean.TRUE);
        }
        // With the lock restored, a named lookup returns the very object the context gives for
        // that name.
        assertSame(context.getSharedPreferences("named", 0), PreferencesProvider.getSharedPreferences(context, "named"));
    }

    @Test
    public void flagsAndConfig() {
        assertEquals("measurement.integration.disable_firebase_instance_id", MeasurementFlags.disableInstanceIdFlag.name);
        assertEquals(false, MeasurementFlags.disableInstanceIdFlag.defaultValue);
        assertEquals(203600L, ConsentFlags.STORAGE_CONSENT_SUPPORT_VERSION.defaultValue);
        assertEquals("content://com.google.android.gms.measurement", ConsentFlags.STORAGE_CONSENT_SUPPORT_VERSION.builder.uri.toString());
        // The holder must hand out one shared ConfigData whose field refers to the same flag
        // constant, not a copy.
        ConfigData config = (ConfigData) ConfigHolder.INSTANCE.get();
        assertSame(config, ConfigHolder.INSTANCE.get());
        assertSame(ConsentFlags.STORAGE_CONSENT_SUPPORT_VERSION, config.storageConsentSupportVersion);
    }
}
