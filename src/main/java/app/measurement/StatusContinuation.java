/*
 * When invoked, returns whatever the measurement delegate reports as its API status, so the result
 * is that status rather than null.
 */
package app.measurement;

import app.collections.LambdaBase;

import callbacks.ChannelCallback;

/** Asks the measurement API for its status. */
public final class StatusContinuation extends LambdaBase implements ChannelCallback {
    public final MeasurementClient client;
    public final Object completion;

    public StatusContinuation(MeasurementClient client, Object completion) {
        super(2);
        this.client = client;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope) {
        return client.delegate.getMeasurementApiStatus();
    }
}
