package app.core;

import logging.Logger;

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
        Logger.checkNotNull(measurementService);
        measurementService.setSessionTimeoutDuration(this.timeoutDuration);
    }
}
