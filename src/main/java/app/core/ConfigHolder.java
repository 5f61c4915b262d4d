/*
 * Process-wide Supplier of ConfigData that delegates creation to a Lazy wrapped around a new
 * ConfigSource.
 */
package app.core;

import suppliers.Lazy;
import suppliers.Supplier;

public final class ConfigHolder implements Supplier {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public final Lazy lazy;

    public ConfigHolder() {
        ConfigSource initializer = new ConfigSource();
        this.lazy = new Lazy(initializer);
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the Lazy yields anything other than ConfigData.
        return (ConfigData) this.lazy.get();
    }
}
