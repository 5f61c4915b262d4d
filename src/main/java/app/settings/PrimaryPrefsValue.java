/*
 * Wraps one primitive long as a setting value; getValue boxes it with Long.valueOf on every call.
 */
package app.settings;

public final class PrimaryPrefsValue extends SettingValue {
   public final long value;

   public PrimaryPrefsValue(long value) {
      super();
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return Long.valueOf(this.value);
   }
}
