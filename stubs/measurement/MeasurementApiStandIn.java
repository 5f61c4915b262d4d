package measurement;

import android.net.Uri;
import android.view.InputEvent;

import requests.DeleteRequest;
import requests.MeasurementImpl;
import requests.WebSourceRequest;
import requests.WebTriggerRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the platform's attribution-measurement service, which Robolectric does not have:
 * it answers the status it was given, keeps each registration it gets, and refuses a registration
 * of a null-scheme (relative) URI as the platform does.
 */
public final class MeasurementApiStandIn extends MeasurementImpl {
    public final int status;
    public final List<Object> registrations = new ArrayList<>();

    public MeasurementApiStandIn(int status) {
        this.status = status;
    }

    private synchronized void keep(Object registration, Uri uri) {
        if (uri != null && uri.getScheme() == null) {
            throw new IllegalArgumentException("not an absolute URI: " + uri);
        }
        registrations.add(registration);
    }

    @Override
    public int getMeasurementApiStatus() {
        // Always the status passed to the constructor in this stub, whereas the platform reports
        // the device's actual measurement state.
        return status;
    }

    @Override
    public void registerSource(Uri source, InputEvent inputEvent) {
        keep(source, source);
    }

    @Override
    public void registerTrigger(Uri trigger) {
        keep(trigger, trigger);
    }

    @Override
    public void deleteRegistrations(DeleteRequest request) {
        keep(request, request.origin);
    }

    @Override
    public void registerWebSource(WebSourceRequest request) {
        keep(request, request.source);
    }

    @Override
    public void registerWebTrigger(WebTriggerRequest request) {
        keep(request, request.trigger);
    }
}
