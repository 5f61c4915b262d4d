/*
 * Wraps one List as a setting value; the constructor rejects null with a NullPointerException, and
 * getValue returns that same list.
 */
package app.settings;

import checks.Checks;

import java.util.List;

public final class KeyboardListValue extends SettingValue {
   public final List value;

   public KeyboardListValue(List value) {
      super();
      Checks.checkNotNull(value, "value");
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }
}
