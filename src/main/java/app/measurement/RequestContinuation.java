/*
 * When invoked, sends one stored request to the client's measurement delegate, chosen by the
 * request's runtime type, and returns null.
 */
package app.measurement;

import app.collections.LambdaBase;

import callbacks.ChannelCallback;
import requests.DeleteRequest;
import requests.MeasurementImpl;
import requests.WebSourceRequest;
import requests.WebTriggerRequest;

/** Hands a deletion, web-source or web-trigger request to the measurement API. */
public final class RequestContinuation extends LambdaBase implements ChannelCallback {
    public final MeasurementClient client;
    public final Object request;
    public final Object completion;

    public RequestContinuation(MeasurementClient client, Object request, Object completion) {
        super(2);
        this.client = client;
        this.request = request;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope) {
        MeasurementImpl api = client.delegate;
        // Types are tested in order; anything that is neither a DeleteRequest nor a
        // WebSourceRequest is cast to WebTriggerRequest, so any other type throws
        // ClassCastException.
        if (request instanceof DeleteRequest) {
            api.deleteRegistrations((DeleteRequest) request);
        } else if (request instanceof WebSourceRequest) {
            api.registerWebSource((WebSourceRequest) request);
        } else {
            api.registerWebTrigger((WebTriggerRequest) request);
        }
        return null;
    }
}
