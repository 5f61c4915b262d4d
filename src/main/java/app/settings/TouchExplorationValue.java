/*
 * Holds the secure touch_exploration_enabled string from SettingValueLoader, passed to
 * Checks.checkNotNull and returned by getValue.
 */
package app.settings;

import checks.Checks;

public final class TouchExplorationValue extends SettingValue {
   public final String value;

   public TouchExplorationValue(String value) {
      super();
      Checks.checkNotNull(value, "value");
      this.value = value;
   }

   @Override
   public final String getValue() {
      return this.value;
   }
}
