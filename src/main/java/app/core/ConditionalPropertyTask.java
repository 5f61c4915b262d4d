/*
 * Runs one of three calls on the host's measurement service, chosen by kind. Kind 0 clears a
 * conditional user property, kind 1 fetches conditional user properties into a receiver, and any
 * other kind sets the current screen using the inherited timestamp. The payload's runtime type
 * must match the kind, because execute casts it without checking. Rollback acts only for kind 1,
 * so a waiting receiver still gets an answer.
 */
package app.core;

import android.os.Bundle;
import java.util.Objects;

public final class ConditionalPropertyTask extends ServiceTask {
	public final int kind;
	public final Object payload;
	public final String name;
	public final String value;
	public final ServiceHost host;

	public ConditionalPropertyTask(ServiceHost host, final String str, final String str2, final Object payload, final int i) {
		super(host, true);
		this.kind = i;
		this.payload = payload;
		this.name = str;
		this.value = str2;
		this.host = host;
	}

	@Override
	public final void execute() {
		// The service is read from the host when the task runs, not when it is built, and
		// requireNonNull throws if it is absent at that moment.
		switch (this.kind) {
			case 0: {
				MeasurementService service = this.host.service;
				Objects.requireNonNull(service);
				service.clearConditionalUserProperty(this.name, this.value, (Bundle) this.payload);
				break;
			}
			case 1: {
				MeasurementService service = this.host.service;
				Objects.requireNonNull(service);
				service.getConditionalUserProperties(this.name, this.value, (BundleReceiver) this.payload);
				break;
			}
			default: {
				MeasurementService service = this.host.service;
				Objects.requireNonNull(service);
				service.setCurrentScreenByScionActivityInfo((ActivityDescriptor) this.payload, this.name, this.value, this.timestamp);
				break;
			}
		}
	}

	@Override
	public final void rollback() {
		switch (this.kind) {
			case 1:
				((BundleReceiver) this.payload).deliver(null);
				break;
			default:
				break;
		}
	}

	public ConditionalPropertyTask(ServiceHost host, ActivityDescriptor activity, String str, String str2) {
		super(host, true);
		// Kind 2 reaches the default branch in both execute and rollback.
		this.kind = 2;
		this.payload = activity;
		this.name = str;
		this.value = str2;
		this.host = host;
	}
}
