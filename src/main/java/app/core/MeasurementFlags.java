/*
 * Holds a single boolean flag, built once at class load from a ConfigBuilder backed by a content
 * URI, with false passed alongside its key.
 */
package app.core;

public final class MeasurementFlags implements FlagProvider {
    public static final ConfigFlag disableInstanceIdFlag;

    static {
        disableInstanceIdFlag = new ConfigBuilder(null, UriFactory.contentUri("com.google.android.gms.measurement"), "", "", true, false, true, false, null).createBooleanFlag("measurement.integration.disable_firebase_instance_id", false);
    }
}
