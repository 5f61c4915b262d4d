package app.core;

public final class MeasurementFlags implements FlagsContract {
    public static final ConfigFlag disableInstanceIdFlag;

    static {
        disableInstanceIdFlag = new ConfigBuilder(null, UriFactory.forAuthority("com.google.android.gms.measurement"), "", "", true, false, true, false, null).defineBoolean("measurement.integration.disable_firebase_instance_id", false);
    }
}
