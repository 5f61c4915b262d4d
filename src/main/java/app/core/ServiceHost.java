/*
 * The service field is volatile, so a connect or disconnect written on one thread is seen by tasks
 * running on others.
 */
package app.core;

/** Holds the connection to the measurement service; null while not connected. */
public final class ServiceHost {
    public volatile MeasurementService service;
}
