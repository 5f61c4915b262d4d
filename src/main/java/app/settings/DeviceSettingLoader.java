/*
 * compute reads one device setting, selected by kind, through the holder's globalSettings and
 * wraps it in a StringSettingValue. Nothing is read until compute is called. An empty KEYS entry
 * returns the empty value without touching any table.
 */
package app.settings;

import functions.ValueSupplier;

/**
 * A lazy snapshot of one device setting, by kind: KEYS holds each kind's table and key
 * (g Global, s Secure, y System); a kind without a key reads as "".
 */
public final class DeviceSettingLoader implements ValueSupplier {
    /**
     * Indexed by kind, so kind must be 0 to 29; each entry is a table letter, a colon and a name,
     * and some names repeat, as device_name at 0 and 7.
     */
    public static final String[] KEYS = {
        "g:device_name", "s:accessibility_enabled", "s:touch_exploration_enabled", "s:default_input_method",
        "s:enabled_accessibility_services", "", "g:development_settings_enabled", "g:device_name", "g:adb_enabled",
        "g:auto_time", "g:animator_duration_scale", "g:stay_on_while_plugged_in", "", "g:airplane_mode_on",
        "s:install_non_market_apps", "s:location_mode", "g:mode_ringer", "s:accessibility_display_magnification_enabled",
        "g:wifi_on", "s:enabled_input_methods", "", "y:screen_brightness_mode", "y:system_locales", "",
        "g:adb_wifi_enabled", "", "g:boot_count", "y:font_scale", "g:auto_time_zone", "y:accelerometer_rotation"};

    public final SettingsHolder holder;
    public final int kind;

    public DeviceSettingLoader(SettingsHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object compute() {
        // A kind outside 0 to 29 throws ArrayIndexOutOfBoundsException here.
        String entry = KEYS[kind];
        if (entry.isEmpty()) {
            return new StringSettingValue("");
        }
        // Drops the letter and the colon, so "s:location_mode" gives location_mode.
        String key = entry.substring(2);
        switch (entry.charAt(0)) {
            case 'g':
                return new StringSettingValue(holder.globalSettings.getGlobal(key));
            case 's':
                return new StringSettingValue(holder.globalSettings.getSecure(key));
            // Any letter other than g or s reads the System table; y is the only other letter in
            // KEYS.
            default:
                return new StringSettingValue(holder.globalSettings.getSystem(key));
        }
    }
}
