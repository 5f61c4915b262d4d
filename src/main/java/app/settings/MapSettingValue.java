/*
 * Wraps one Map as a setting value; the constructor rejects null with a NullPointerException, and
 * getValue returns the same map.
 */
package app.settings;

import checks.Checks;

import java.util.Map;

public final class MapSettingValue extends SettingValue {
   public final Map value;

   public MapSettingValue(Map value) {
      super();
      Checks.checkNotNull(value, "value");
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }
}
