/*
 * Task that, when applySessionTimeout runs, passes its stored duration to the host's current
 * service through setSessionTimeoutDuration.
 */
package app.core;

import java.util.Objects;

public final class ResetTimeoutTask extends ServiceTask {
    public final ServiceHost host;
    public final long timeoutDuration;

    public ResetTimeoutTask(ServiceHost serviceHost, long j) {
        super(serviceHost, true);
        this.timeoutDuration = j;
        this.host = serviceHost;
    }

    @Override // app.core.ServiceTask
    public final void applySessionTimeout() {
        MeasurementService measurementService = this.host.service;
        // The service is read when the task runs, not when it is built; if it is null then, this
        // throws NullPointerException before any call is made.
        Objects.requireNonNull(measurementService);
        measurementService.setSessionTimeoutDuration(this.timeoutDuration);
    }
}
