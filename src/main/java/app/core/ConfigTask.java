/*
 * Applies a Bundle of settings to the owner's measurement service when the task runs. Kind 0 sets
 * a conditional user property and kind 1 sets third-party consent, both with the inherited
 * timestamp. Any other kind sets default event parameters, without a timestamp. The service is
 * looked up at execution, and requireNonNull throws if it is absent then.
 */
package app.core;

import android.os.Bundle;
import java.util.Objects;

public final class ConfigTask extends ServiceTask {
	public final int kind;
	public final Bundle params;
	public final ServiceHost owner;

	public ConfigTask(final ServiceHost owner, final Bundle bundle, final int i) {
		super(owner, true);
		this.kind = i;
		this.params = bundle;
		this.owner = owner;
	}

	@Override
	public final void execute() {
		switch (this.kind) {
			case 0: {
				MeasurementService service = this.owner.service;
				Objects.requireNonNull(service);
				service.setConditionalUserProperty(this.params, this.timestamp);
				break;
			}
			case 1: {
				MeasurementService service = this.owner.service;
				Objects.requireNonNull(service);
				service.setConsentThirdParty(this.params, this.timestamp);
				break;
			}
			default: {
				MeasurementService service = this.owner.service;
				Objects.requireNonNull(service);
				service.setDefaultEventParameters(this.params);
				break;
			}
		}
	}
}
