/*
 * The common parent type lets callers read any snapshot value as a plain Object through getValue.
 */
package app.settings;

/** One value of the device-settings snapshot. */
public abstract class SettingValue {
    public abstract Object getValue();
}
