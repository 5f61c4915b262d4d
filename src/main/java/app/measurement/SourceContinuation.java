/*
 * Keeps a source Uri and the InputEvent that goes with it, and when invoked passes both to the
 * delegate's registerSource and returns null.
 */
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import app.collections.LambdaBase;

import callbacks.ChannelCallback;

/** Registers an attribution source. */
public final class SourceContinuation extends LambdaBase implements ChannelCallback {
    public final MeasurementClient client;
    public final Uri source;
    public final InputEvent inputEvent;
    public final Object completion;

    public SourceContinuation(MeasurementClient client, Uri source, InputEvent inputEvent, Object completion) {
        super(2);
        this.client = client;
        this.source = source;
        this.inputEvent = inputEvent;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope) {
        // The scope argument is not used; only the fields set at construction reach the delegate.
        client.delegate.registerSource(source, inputEvent);
        return null;
    }
}
