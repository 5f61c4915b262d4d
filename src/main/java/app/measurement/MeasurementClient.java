/*
 * Wraps a MeasurementImpl so that each call returns a future. Each method checks its required
 * argument, launches a continuation on the IO context and converts the resulting job into a
 * MeasurementFuture. Deletion, web source and web trigger requests all go through
 * RequestContinuation.
 */
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import checks.Checks;

import concurrent.Futures;

import dispatch.IoContext;

import util.Jobs;

import requests.DeleteRequest;
import requests.MeasurementImpl;
import requests.WebSourceRequest;
import requests.WebTriggerRequest;

import futures.MeasurementFuture;

public final class MeasurementClient {
    public final MeasurementImpl delegate;

    public MeasurementClient(MeasurementImpl measurementImpl) {
        this.delegate = measurementImpl;
    }

    public MeasurementFuture deleteRegistrations(DeleteRequest deletionRequest) {
        // The string passed with the argument is the name reported when the argument is null.
        Checks.checkArgNotNull(deletionRequest, "deletionRequest");
        return Futures.toFuture(Jobs.launchIn(IoContext.IO, new RequestContinuation(this, deletionRequest, null)));
    }

    public MeasurementFuture getMeasurementApiStatus() {
        // Takes no arguments, so nothing is checked before launching.
        return Futures.toFuture(Jobs.launchIn(IoContext.IO, new StatusContinuation(this, null)));
    }

    public MeasurementFuture registerSource(Uri uri, InputEvent inputEvent) {
        // Only the uri is checked. The input event is passed to the continuation as given,
        // including null.
        Checks.checkArgNotNull(uri, "attributionSource");
        return Futures.toFuture(Jobs.launchIn(IoContext.IO, new SourceContinuation(this, uri, inputEvent, null)));
    }

    public MeasurementFuture registerTrigger(Uri uri) {
        Checks.checkArgNotNull(uri, "trigger");
        return Futures.toFuture(Jobs.launchIn(IoContext.IO, new TriggerContinuation(this, uri, null)));
    }

    public MeasurementFuture registerWebSource(WebSourceRequest webSourceRequest) {
        Checks.checkArgNotNull(webSourceRequest, "request");
        return Futures.toFuture(Jobs.launchIn(IoContext.IO, new RequestContinuation(this, webSourceRequest, null)));
    }

    public MeasurementFuture registerWebTrigger(WebTriggerRequest webTriggerRequest) {
        Checks.checkArgNotNull(webTriggerRequest, "request");
        return Futures.toFuture(Jobs.launchIn(IoContext.IO, new RequestContinuation(this, webTriggerRequest, null)));
    }
}
