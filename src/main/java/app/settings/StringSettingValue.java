/*
 * Wraps one setting string: the constructor passes it to Checks.checkNotNull, and getValue returns
 * it.
 */
package app.settings;

import checks.Checks;

public final class StringSettingValue extends SettingValue {
   public final String value;

   public StringSettingValue(String value) {
      super();
      Checks.checkNotNull(value, "value");
      this.value = value;
   }

   @Override
   public final String getValue() {
      return this.value;
   }
}
