package app.core;

/** A named flag with its default value. */
public final class ConfigFlag {
    public final ConfigBuilder builder;
    public final String name;
    public final Object defaultValue;

    public ConfigFlag(ConfigBuilder builder, String name, Object defaultValue) {
        this.builder = builder;
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
