/*
 * run checks the host's service and then calls execute. It calls rollback when the service is null
 * or execute throws a RuntimeException. Subclasses override execute and rollback. The default
 * execute only calls applySessionTimeout.
 */
package app.core;

/**
 * A call to the measurement service. Running it executes the call; one that cannot run (no
 * service, or the call fails) is rolled back instead.
 */
public abstract class ServiceTask implements Runnable {
    public final ServiceHost serviceHost;
    public final long timestamp;

    public ServiceTask(ServiceHost serviceHost, boolean timed) {
        this.serviceHost = serviceHost;
        // The time is taken when the task is built, not when it runs, and untimed tasks keep 0.
        this.timestamp = timed ? System.currentTimeMillis() : 0L;
    }

    public void execute() {
        applySessionTimeout();
    }

    public void applySessionTimeout() {
    }

    public void rollback() {
    }

    @Override
    public final void run() {
        // Checked on every run, because the volatile service may become null between construction
        // and run.
        if (serviceHost.service == null) {
            rollback();
            return;
        }
        try {
            execute();
        } catch (RuntimeException e) {
            rollback();
        }
    }
}
