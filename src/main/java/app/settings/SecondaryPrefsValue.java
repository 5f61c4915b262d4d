package app.settings;

/**
 * Wraps one primitive long as a setting value; getValue boxes it with Long.valueOf on every call,
 * so zero gives 0L.
 */
public final class SecondaryPrefsValue extends SettingValue {
   public final long value;

   public SecondaryPrefsValue(long value) {
      super();
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return Long.valueOf(this.value);
   }
}
