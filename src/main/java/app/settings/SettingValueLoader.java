/*
 * Computes one setting value for a SettingsHolder. The index fixed at construction picks which
 * source is read and which value type wraps the result. Every call to compute reads its source
 * again; nothing is cached here. Most branches pass a reader and a default to
 * ValueResolver.resolve, while the system, secure and global key branches call
 * GlobalSettingsSource directly. Index 18, and any index not listed, lands in the default branch.
 */
package app.settings;

import android.os.Build;

import args.EnabledServiceIds;

import collections.EmptyList;
import collections.EmptyMap;

import functions.ValueSupplier;

import java.util.List;
import java.util.Map;

import app.collections.LambdaBase;

import resolver.ValueResolver;

import sources.EntryList;
import sources.EntryReader;
import sources.GlobalSettingsSource;
import sources.KeyboardSource;
import sources.ListReader;
import sources.LongReader;
import sources.PrefsSource;
import sources.ScannerSource;
import sources.SettingKeys;
import sources.StringReader;
import sources.WindowSource;

import store.DataStore;

public final class SettingValueLoader extends LambdaBase implements ValueSupplier {
   /**
    * Picks the branch of compute. SettingsHolder passes indexes between 0 and 18, none repeated.
    */
   public final int index;
   public final SettingsHolder holder;

   public SettingValueLoader(SettingsHolder holder, int index) {
      super(0);
      this.index = index;
      this.holder = holder;
   }

   // Loads the setting value selected by index
   @Override
   public final Object compute() {
      // Shared defaults: zero for the long branches and the empty list for the list branches.
      // value stays empty for branch 4 below API 28.
      Long zero = 0L;
      EmptyList emptyList = EmptyList.INSTANCE;
      int index = this.index;
      String value = "";
      SettingsHolder holder = this.holder;
      switch(index) {
      case 0: {
         DataStore dataStore = holder.dataStore;
         // getClass() here and in later branches acts only as a null check: a missing source
         // throws NullPointerException before anything is read.
         dataStore.getClass();
         Map map = (Map)ValueResolver.resolve(new EntryReader(dataStore, 0), EmptyMap.INSTANCE);
         return new MapSettingValue(map);
      }
      case 1: {
         DataStore dataStore = holder.dataStore;
         dataStore.getClass();
         // Branches 0 and 1 build the same reader type over the same store. They differ only in
         // the int argument, the default and the wrapper type.
         EntryList entries = (EntryList)ValueResolver.resolve(new EntryReader(dataStore, 1), EntryList.DEFAULT);
         return new EntrySettingValue(entries);
      }
      case 2: {
         WindowSource windowInfo = holder.windowInfo;
         windowInfo.getClass();
         String result = (String)ValueResolver.resolve(new StringReader(windowInfo, 1), "");
         return new PrimaryWindowValue(result);
      }
      case 3: {
         WindowSource windowInfo = holder.windowInfo;
         windowInfo.getClass();
         String result = (String)ValueResolver.resolve(new StringReader(windowInfo, 2), "");
         return new SecondaryWindowValue(result);
      }
      case 4: {
         GlobalSettingsSource globalSettings = holder.globalSettings;
         // rtt_calling_mode is read from the secure table only on API 28 and above. Older versions
         // get a value holding the empty string.
         if (Build.VERSION.SDK_INT >= 28) {
            value = globalSettings.getSecure("rtt_calling_mode");
         } else {
            globalSettings.getClass();
         }
         return new RttCallingModeValue(value);
      }
      case 5: {
         String result = holder.globalSettings.getSystem("screen_off_timeout");
         return new ScreenOffTimeoutValue(result);
      }
      case 6: {
         holder.systemInfo.getClass();
         // Branches 6, 7 and 13 null-check their holder source but then resolve a shared reader
         // from SettingKeys rather than one built on that source.
         String result = (String)ValueResolver.resolve(SettingKeys.SYSTEM_INFO_READER, "");
         return new SystemInfoValue(result);
      }
      case 7: {
         holder.locale.getClass();
         List list = (List)ValueResolver.resolve(SettingKeys.LOCALE_LIST_READER, emptyList);
         return new LocaleListValue(list);
      }
      case 8: {
         ScannerSource scanner = holder.scanner;
         scanner.getClass();
         List list = (List)ValueResolver.resolve(new EnabledServiceIds(13, scanner), emptyList);
         return new ScannerListValue(list);
      }
      case 9: {
         KeyboardSource keyboard = holder.keyboard;
         keyboard.getClass();
         List list = (List)ValueResolver.resolve(new ListReader(keyboard, 1), emptyList);
         return new KeyboardListValue(list);
      }
      case 10:
         // Branches 5, 10, 11 and 12 read the system table, 16 the secure table, and 17 and the
         // default the global table, each by key with no default.
         return new AutoPunctuateValue(holder.globalSettings.getSystem("auto_punctuate"));
      case 11:
         return new AutoReplaceValue(holder.globalSettings.getSystem("auto_replace"));
      case 12:
         return new TimeFormatValue(holder.globalSettings.getSystem("time_12_24"));
      case 13: {
         holder.windowInfo.getClass();
         String result = (String)ValueResolver.resolve(SettingKeys.WINDOW_PROPERTY_READER, "");
         return new WindowPropertyValue(result);
      }
      case 14: {
         PrefsSource prefs = holder.prefs;
         prefs.getClass();
         // longValue() turns whatever Number the resolver returns into a long; if the default is
         // used, the result is 0.
         long longValue = ((Number)ValueResolver.resolve(new LongReader(prefs, 0), zero)).longValue();
         return new PrimaryPrefsValue(longValue);
      }
      case 15: {
         PrefsSource prefs = holder.prefs;
         prefs.getClass();
         long longValue = ((Number)ValueResolver.resolve(new LongReader(prefs, 1), zero)).longValue();
         return new SecondaryPrefsValue(longValue);
      }
      case 16:
         return new TouchExplorationValue(holder.globalSettings.getSecure("touch_exploration_enabled"));
      case 17:
         return new TransitionScaleValue(holder.globalSettings.getGlobal("transition_animation_scale"));
      // SettingsHolder's index 18 reaches this branch, as would any index with no case above.
      default:
         return new WindowAnimationScaleValue(holder.globalSettings.getGlobal("window_animation_scale"));
      }
   }
}
