/*
 * A String setting value that refuses null at construction; getValue hands the string back as an
 * Object.
 */
package app.settings;

import checks.Checks;

public final class AutoPunctuateValue extends SettingValue {
   public final String value;

   public AutoPunctuateValue(String value) {
      super();
      Checks.checkNotNull(value, "value");
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }
}
