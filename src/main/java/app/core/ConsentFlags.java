/*
 * Its static initializer registers four measurement flags through one ConfigBuilder bound to a
 * content URI. Three are boolean flags defaulting to true, and their handles are discarded. The
 * fourth is a long flag defaulting to 203600, kept as STORAGE_CONSENT_SUPPORT_VERSION.
 */
package app.core;

import android.net.Uri;

public final class ConsentFlags implements FlagProvider {
	public static final ConfigFlag STORAGE_CONSENT_SUPPORT_VERSION;

	static {
		Uri uri = UriFactory.contentUri("com.google.android.gms.measurement");
		final ConfigBuilder builder = new ConfigBuilder(null, uri, "", "", true, false, true, false, null);
		builder.createBooleanFlag("measurement.client.consent_state_v1", true);
		builder.createBooleanFlag("measurement.client.3p_consent_state_v1", true);
		builder.createBooleanFlag("measurement.service.consent_state_v1_W36", true);
		STORAGE_CONSENT_SUPPORT_VERSION = builder.createLongFlag("measurement.service.storage_consent_support_version", 203600L);
	}
}
