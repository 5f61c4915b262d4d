package app.core;

import suppliers.Supplier;

/** Makes the measurement configuration. */
public final class ConfigSource implements Supplier {
    @Override
    public Object get() {
        return new ConfigData(ConsentFlags.STORAGE_CONSENT_SUPPORT_VERSION, MeasurementFlags.disableInstanceIdFlag);
    }
}
