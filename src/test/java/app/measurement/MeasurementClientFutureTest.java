/*
 * Drives MeasurementClient, which turns each call on the api object passed to its constructor into
 * a future. The first test expects every future to complete, the status with the value the api was
 * built with and the registrations with null. It also expects the api to record each argument in
 * call order. The second test expects an api failure to arrive as the ExecutionException cause and
 * a null argument to be refused at once, before any future exists.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import measurement.MeasurementApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import requests.DeleteRequest;
import requests.WebSourceRequest;
import requests.WebTriggerRequest;

@RunWith(RobolectricTestRunner.class)
public class MeasurementClientFutureTest {

    @Test
    public void eachCallCompletesItsFuture() throws Exception {
        MeasurementApiStandIn api = new MeasurementApiStandIn(1);
        MeasurementClient client = new MeasurementClient(api);
        Uri source = Uri.parse("https://ads.example/source");
        Uri trigger = Uri.parse("https://ads.example/trigger");
        DeleteRequest delete = new DeleteRequest(Uri.parse("https://ads.example"));
        WebSourceRequest webSource = new WebSourceRequest(source);
        WebTriggerRequest webTrigger = new WebTriggerRequest(trigger);
        // A 5-second timeout makes a future that never completes fail the test instead of hanging
        // it.
        assertEquals(1, client.getMeasurementApiStatus().get(5, TimeUnit.SECONDS));
        assertNull(client.registerSource(source, null).get(5, TimeUnit.SECONDS));
        assertNull(client.registerTrigger(trigger).get(5, TimeUnit.SECONDS));
        assertNull(client.deleteRegistrations(delete).get(5, TimeUnit.SECONDS));
        assertNull(client.registerWebSource(webSource).get(5, TimeUnit.SECONDS));
        assertNull(client.registerWebTrigger(webTrigger).get(5, TimeUnit.SECONDS));
        assertEquals(List.of(source, trigger, delete, webSource, webTrigger), api.registrations);
    }

    @Test
    public void failureReachesTheFutureAndNullIsRefused() throws Exception {
        MeasurementClient client = new MeasurementClient(new MeasurementApiStandIn(0));
        try {
            // With the api built with 0 and a relative Uri, the IllegalArgumentException comes
            // through the future, not from registerTrigger itself.
            client.registerTrigger(Uri.parse("relative")).get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
        try {
            // Null is checked right away; the message ends with the parameter name "trigger".
            client.registerTrigger(null);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith("trigger"));
        }
    }
}
