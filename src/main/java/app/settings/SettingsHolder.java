/*
 * Holds fourteen sources that setting values are read from, and builds one LazyValue per derived
 * value. Each LazyValue wraps a loader bound to this holder plus an index. Indexes are unique
 * within each loader class. SettingValueLoader and DeviceSettingLoader share numbers, though: both
 * use 0 and 8. So a new index must be checked against the other fields of the same loader class.
 * Every source field is assigned before any loader is created, so a loader that reads sources
 * through this holder finds them set.
 */
package app.settings;

import lazy.LazyValue;

import sources.AccessibilitySource;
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

public final class SettingsHolder {
   /**
    * These sources are stored unchanged, and loaders reach them through this holder when they run.
    */
   public final DataStore dataStore;
   public final PrefsSource prefs;
   public final ScannerSource scanner;
   public final NetworkSource network;
   public final AccessibilitySource accessibility;
   public final TimeProvider timeProvider;
   public final ModeSource mode;
   public final SystemInfoSource systemInfo;
   public final LoggerSource logger;
   public final LocaleSource locale;
   public final KeyboardSource keyboard;
   public final GlobalSettingsSource globalSettings;
   public final WindowSource windowInfo;
   public final PolicySource policy;
   /**
    * The loader behind each lazy field is fixed in the constructor. For example,
    * secondaryPrefsValue uses SettingValueLoader index 15, which resolves LongReader(prefs, 1)
    * with default 0 and yields a SecondaryPrefsValue.
    */
   public final LazyValue globalSettingsState;
   public final LazyValue windowInfoState;
   public final LazyValue secondaryPrefsValue;
   public final LazyValue primaryPrefsValue;
   public final LazyValue mapSettingValue;
   public final LazyValue scannerListValue;
   public final LazyValue loggerState;
   public final LazyValue policyState;
   public final LazyValue cachedModel;
   public final LazyValue clock;
   public final LazyValue localeState;
   public final LazyValue modelCache;
   public final LazyValue flags;
   public final LazyValue scannerState;
   public final LazyValue systemInfoValue;
   public final LazyValue localeCache;
   public final LazyValue extraLoader;
   public final LazyValue durationFlags;
   public final LazyValue localeListValue;
   public final LazyValue keyboardListValue;
   public final LazyValue touchState;
   public final LazyValue modeLoader;
   public final LazyValue transitionScaleValue;
   public final LazyValue windowAnimationScaleValue;
   public final LazyValue extraFlags;
   public final LazyValue storeCache;
   public final LazyValue touchExplorationValue;
   public final LazyValue keyboardState;
   public final LazyValue networkState;
   public final LazyValue flagState;
   public final LazyValue modeCache;
   public final LazyValue screenOffTimeoutValue;
   public final LazyValue timeFormatValue;
   public final LazyValue cache;
   public final LazyValue keyboardFlags;
   public final LazyValue secondaryWindowValue;
   public final LazyValue settingsCache;
   public final LazyValue primaryWindowValue;
   public final LazyValue mapLoader;
   public final LazyValue windowPropertyValue;

   /**
    * Stores every argument without checks. A null source only surfaces when a loader that uses it
    * runs; SettingValueLoader's getClass() checks throw at that point.
    */
   public SettingsHolder(DataStore dataStore, PrefsSource prefs, ScannerSource scanner, NetworkSource network,
         AccessibilitySource accessibility, TimeProvider timeProvider, ModeSource mode, SystemInfoSource systemInfo,
         LoggerSource logger, LocaleSource locale, KeyboardSource keyboard, GlobalSettingsSource globalSettings,
         WindowSource windowInfo, PolicySource policy) {
      this.dataStore = dataStore;
      this.prefs = prefs;
      this.scanner = scanner;
      this.network = network;
      this.accessibility = accessibility;
      this.timeProvider = timeProvider;
      this.mode = mode;
      this.systemInfo = systemInfo;
      this.logger = logger;
      this.locale = locale;
      this.keyboard = keyboard;
      this.globalSettings = globalSettings;
      this.windowInfo = windowInfo;
      this.policy = policy;
      // DeviceSettingLoader indexes are distinct across fields. Reusing one would make two fields
      // compute the same thing.
      this.globalSettingsState = new LazyValue(new DeviceSettingLoader(this, 28));
      // The 25 DeviceSettingLoader fields use every index from 0 to 29 except 5, 12, 20, 23 and
      // 25.
      this.windowInfoState = new LazyValue(new DeviceSettingLoader(this, 29));
      // Each SettingValueLoader index below feeds the field named after the value type its branch
      // returns, for example 5 to screenOffTimeoutValue. Branches 1, 4, 10 and 11 have no field
      // here.
      this.secondaryPrefsValue = new LazyValue(new SettingValueLoader(this, 15));
      this.primaryPrefsValue = new LazyValue(new SettingValueLoader(this, 14));
      this.mapSettingValue = new LazyValue(new SettingValueLoader(this, 0));
      this.scannerListValue = new LazyValue(new SettingValueLoader(this, 8));
      this.loggerState = new LazyValue(new DeviceSettingLoader(this, 24));
      this.policyState = new LazyValue(new DeviceSettingLoader(this, 8));
      this.cachedModel = new LazyValue(new DeviceSettingLoader(this, 7));
      this.clock = new LazyValue(new DeviceSettingLoader(this, 9));
      this.localeState = new LazyValue(new DeviceSettingLoader(this, 22));
      this.modelCache = new LazyValue(new DeviceSettingLoader(this, 0));
      this.flags = new LazyValue(new DeviceSettingLoader(this, 11));
      this.scannerState = new LazyValue(new DeviceSettingLoader(this, 4));
      this.systemInfoValue = new LazyValue(new SettingValueLoader(this, 6));
      this.localeCache = new LazyValue(new DeviceSettingLoader(this, 27));
      this.extraLoader = new LazyValue(new DeviceSettingLoader(this, 17));
      this.durationFlags = new LazyValue(new DeviceSettingLoader(this, 10));
      this.localeListValue = new LazyValue(new SettingValueLoader(this, 7));
      this.keyboardListValue = new LazyValue(new SettingValueLoader(this, 9));
      this.touchState = new LazyValue(new DeviceSettingLoader(this, 2));
      this.modeLoader = new LazyValue(new DeviceSettingLoader(this, 16));
      this.transitionScaleValue = new LazyValue(new SettingValueLoader(this, 17));
      // Index 18 has no case of its own, so it takes the default branch, which reads
      // window_animation_scale.
      this.windowAnimationScaleValue = new LazyValue(new SettingValueLoader(this, 18));
      this.extraFlags = new LazyValue(new DeviceSettingLoader(this, 1));
      this.storeCache = new LazyValue(new DeviceSettingLoader(this, 14));
      this.touchExplorationValue = new LazyValue(new SettingValueLoader(this, 16));
      this.keyboardState = new LazyValue(new DeviceSettingLoader(this, 3));
      this.networkState = new LazyValue(new DeviceSettingLoader(this, 13));
      this.flagState = new LazyValue(new DeviceSettingLoader(this, 18));
      this.modeCache = new LazyValue(new DeviceSettingLoader(this, 21));
      this.screenOffTimeoutValue = new LazyValue(new SettingValueLoader(this, 5));
      this.timeFormatValue = new LazyValue(new SettingValueLoader(this, 12));
      this.cache = new LazyValue(new DeviceSettingLoader(this, 26));
      this.keyboardFlags = new LazyValue(new DeviceSettingLoader(this, 19));
      this.secondaryWindowValue = new LazyValue(new SettingValueLoader(this, 3));
      this.settingsCache = new LazyValue(new DeviceSettingLoader(this, 6));
      this.primaryWindowValue = new LazyValue(new SettingValueLoader(this, 2));
      this.mapLoader = new LazyValue(new DeviceSettingLoader(this, 15));
      this.windowPropertyValue = new LazyValue(new SettingValueLoader(this, 13));
   }
}
