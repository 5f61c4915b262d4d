/*
 * Wraps one List as a setting value; the constructor rejects null with a NullPointerException, and
 * getValue returns that same list.
 */
package app.settings;

import checks.Checks;

import java.util.List;

public final class ScannerListValue extends SettingValue {
   public final List value;

   public ScannerListValue(List value) {
      super();
      Checks.checkNotNull(value, "value");
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }
}
