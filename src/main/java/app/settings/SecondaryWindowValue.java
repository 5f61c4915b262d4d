/*
 * Wraps one String as a setting value; the constructor rejects null with a NullPointerException,
 * and getValue returns it.
 */
package app.settings;

import checks.Checks;

public final class SecondaryWindowValue extends SettingValue {
   public final String value;

   public SecondaryWindowValue(String value) {
      super();
      Checks.checkNotNull(value, "value");
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }
}
