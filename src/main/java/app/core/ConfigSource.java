package app.core;

import suppliers.Supplier;

/** Makes the measurement configuration. */
public final class ConfigSource implements Supplier {
    @Override
    public Object get() {
        return new ConfigData(MeasurementFlags2.MEASUREMENT_FLAGS, MeasurementFlags.disableInstanceIdFlag);
    }
}
