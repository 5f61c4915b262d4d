package app.core;

import android.net.Uri;

/** Makes the flags kept under one content URI; each flag's name gets the builder's prefix. */
public final class ConfigBuilder {
    public final Uri uri;
    public final String prefix;

    public ConfigBuilder(Object preferencesName, Uri uri, String prefix, String suffix, boolean skipRemoteSettings,
            boolean preferRemoteSettings, boolean disableOverrideBypass, boolean autoSubpackage, Object transform) {
        this.uri = uri;
        this.prefix = prefix;
    }

    public final ConfigFlag createBooleanFlag(String name, boolean defaultValue) {
        return new ConfigFlag(this, prefix + name, defaultValue);
    }

    public final ConfigFlag createLongFlag(String name, long defaultValue) {
        return new ConfigFlag(this, prefix + name, defaultValue);
    }
}
