/*
 * Checks SettingsHolder's lazy values against values written into Robolectric's settings provider
 * and shared preferences. holder() builds a holder over fresh sources for each test. Each lazy
 * value's get() returns a SettingValue that is computed once and then reused. SettingValueLoader
 * computes a value directly by index.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sources.AccessibilitySource;
import sources.EntryList;
import sources.GlobalSettingsSource;
import sources.KeyboardSource;
import sources.LocaleSource;
import sources.LoggerSource;
import sources.ModeSource;
import sources.NetworkSource;
import sources.PolicySource;
import sources.PrefsSource;
import sources.ScannerSource;
import sources.WindowSource;
import store.DataStore;
import system.SystemInfoSource;
import timing.TimeProvider;

@RunWith(RobolectricTestRunner.class)
public class SettingsSnapshotTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every source is built on the same application context, so they read whatever the test wrote
     * before this call.
     */
    private SettingsHolder holder() {
        return new SettingsHolder(new DataStore(context), new PrefsSource(context), new ScannerSource(context),
                new NetworkSource(context), new AccessibilitySource(context), new TimeProvider(), new ModeSource(context),
                new SystemInfoSource(context), new LoggerSource(context), new LocaleSource(context), new KeyboardSource(context),
                new GlobalSettingsSource(context), new WindowSource(context), new PolicySource(context));
    }

    @Test
    public void lazyValuesReadSettingsOnceWithUnsetAsEmpty() {
        Settings.System.putString(context.getContentResolver(), "time_12_24", "24");
        Settings.Global.putString(context.getContentResolver(), "transition_animation_scale", "0.5");
        Settings.Global.putString(context.getContentResolver(), Settings.Global.ADB_ENABLED, "1");
        SettingsHolder holder = holder();
        assertEquals("24", ((SettingValue) holder.timeFormatValue.get()).getValue());
        assertEquals("0.5", ((SettingValue) holder.transitionScaleValue.get()).getValue());
        // Keys that were never written read as an empty string, not null.
        assertEquals("", ((SettingValue) holder.windowAnimationScaleValue.get()).getValue());
        assertEquals("", ((SettingValue) holder.screenOffTimeoutValue.get()).getValue());
        assertEquals("1", ((SettingValue) holder.policyState.get()).getValue());
        // This later write is not seen: get() returns the same cached object, which still holds
        // "24".
        Settings.System.putString(context.getContentResolver(), "time_12_24", "12");
        assertSame(holder.timeFormatValue.get(), holder.timeFormatValue.get());
        assertEquals("24", ((SettingValue) holder.timeFormatValue.get()).getValue());
    }

    @Test
    public void valuesFromPreferencesLocaleAndOtherSources() {
        // Keys are written b before a, yet both the map and the entry lines come back ordered a,
        // then b.
        new DataStore(context).prefs.edit().putString("b", "2").putString("a", "1").commit();
        new PrefsSource(context).prefs.edit().putLong("first_launch", 7L).commit();
        SettingsHolder holder = holder();
        assertEquals(Map.of("a", "1", "b", "2"), ((SettingValue) holder.mapSettingValue.get()).getValue());
        // Index 1 of the loader renders the same preferences as "key=value" lines.
        assertEquals(List.of("a=1", "b=2"), ((EntryList) ((SettingValue) new SettingValueLoader(holder, 1).compute()).getValue()).lines);
        assertEquals(7L, ((SettingValue) holder.primaryPrefsValue.get()).getValue());
        // Only the first source got first_launch, so the second reads the default 0.
        assertEquals(0L, ((SettingValue) holder.secondaryPrefsValue.get()).getValue());
        assertEquals(List.of(java.util.Locale.getDefault().toLanguageTag()), ((SettingValue) holder.localeListValue.get()).getValue());
        assertTrue(((List) ((SettingValue) holder.scannerListValue.get()).getValue()).isEmpty());
        assertTrue(((String) ((SettingValue) holder.primaryWindowValue.get()).getValue()).contains("x"));
        assertTrue(((SettingValue) holder.systemInfoValue.get()).getValue().toString().length() > 0);
        assertEquals("", ((SettingValue) new SettingValueLoader(holder, 10).compute()).getValue());
    }
}
