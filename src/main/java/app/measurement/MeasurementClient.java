package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import concurrent.Logger;

import dispatch.IoContext;

import util.Checks;

import requests.DeleteRequest;
import requests.MeasurementImpl;
import requests.WebSourceRequest;
import requests.WebTriggerRequest;

import futures.MeasurementFuture;

/**
 * Each call launches its continuation in an IO-dispatcher scope and returns the job wrapped as a
 * MeasurementFuture.
 */
public final class MeasurementClient {
    public final Logger delegate;

    public MeasurementClient(MeasurementImpl measurementImpl) {
        this.delegate = measurementImpl;
    }

    public MeasurementFuture deleteRegistrations(DeleteRequest deletionRequest) {
        Checks.checkNotNullParameter(deletionRequest, "deletionRequest");
        return Logger.toFuture(Checks.launchIn(Checks.scopeOf(IoContext.IO), new RequestContinuation(this, deletionRequest, null)));
    }

    public MeasurementFuture getMeasurementApiStatus() {
        return Logger.toFuture(Checks.launchIn(Checks.scopeOf(IoContext.IO), new StatusContinuation(this, null)));
    }

    public MeasurementFuture registerSource(Uri uri, InputEvent inputEvent) {
        // The name given to the null check is the one reported on failure, not the Java parameter
        // name.
        Checks.checkNotNullParameter(uri, "attributionSource");
        return Logger.toFuture(Checks.launchIn(Checks.scopeOf(IoContext.IO), new SourceContinuation(this, uri, inputEvent, null)));
    }

    public MeasurementFuture registerTrigger(Uri uri) {
        Checks.checkNotNullParameter(uri, "trigger");
        return Logger.toFuture(Checks.launchIn(Checks.scopeOf(IoContext.IO), new TriggerContinuation(this, uri, null)));
    }

    public MeasurementFuture registerWebSource(WebSourceRequest webSourceRequest) {
        Checks.checkNotNullParameter(webSourceRequest, "request");
        return Logger.toFuture(Checks.launchIn(Checks.scopeOf(IoContext.IO), new RequestContinuation(this, webSourceRequest, null)));
    }

    public MeasurementFuture registerWebTrigger(WebTriggerRequest webTriggerRequest) {
        Checks.checkNotNullParameter(webTriggerRequest, "request");
        return Logger.toFuture(Checks.launchIn(Checks.scopeOf(IoContext.IO), new RequestContinuation(this, webTriggerRequest, null)));
    }
}
