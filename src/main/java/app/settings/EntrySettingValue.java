/*
 * Wraps one EntryList as a setting value; the constructor rejects null with a
 * NullPointerException, and getValue returns that same list.
 */
package app.settings;

import checks.Checks;

import sources.EntryList;

public final class EntrySettingValue extends SettingValue {
   public final EntryList value;

   public EntrySettingValue(EntryList value) {
      super();
      Checks.checkNotNull(value, "value");
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }
}
