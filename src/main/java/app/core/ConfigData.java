package app.core;

/** The measurement configuration: its flags. */
public final class ConfigData {
    public final ConfigFlag storageConsentSupportVersion;
    public final ConfigFlag disableInstanceId;

    public ConfigData(ConfigFlag storageConsentSupportVersion, ConfigFlag disableInstanceId) {
        this.storageConsentSupportVersion = storageConsentSupportVersion;
        this.disableInstanceId = disableInstanceId;
    }
}
