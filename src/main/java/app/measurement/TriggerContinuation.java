/*
 * Keeps a trigger Uri and, when invoked, registers it with the client's measurement delegate and
 * returns null.
 */
package app.measurement;

import android.net.Uri;

import app.collections.LambdaBase;

import callbacks.ChannelCallback;

/** Registers an attribution trigger. */
public final class TriggerContinuation extends LambdaBase implements ChannelCallback {
    public final MeasurementClient client;
    public final Uri trigger;
    public final Object completion;

    public TriggerContinuation(MeasurementClient client, Uri trigger, Object completion) {
        super(2);
        this.client = client;
        this.trigger = trigger;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope) {
        client.delegate.registerTrigger(trigger);
        return null;
    }
}
