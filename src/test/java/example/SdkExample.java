/*
 * The wait polls the status storage until checks have reported, and the looper drain lets posted
 * deliveries run. The printouts read shared collections under the same locks their writers use,
 * and the static callbacks are cleared at the end.
 */
package example;

import android.app.Application;
import android.os.Looper;

import app.events.Listener;
import app.security2.PinConfig;
import app.security2.SecurityBase;

import dispatch.EventDispatcher;
import natives.Natives;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The host app's part: it registers a threat listener, starts the SDK with its config, lets the
 * first checks run, then prints what reached the listener and what the native bridge was given.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> threats = new ArrayList<>();
        // Set before initSecurity, so threats found during the start already reach this list.
        EventDispatcher.setCallbacks(threats::add, threats::addAll);

        PinConfig config = new PinConfig(app.getPackageName(), new String[] {"AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8="});
        SecurityBase.initSecurity(app, config);

        // Reads the storage behind the cache's appInfo directly, to see when the checks have
        // reported.
        core.Storage statuses = (core.Storage) Listener.instance.syncManager.cache.appInfo.delegate;
        // Waits up to 100 times 50 ms, five seconds, for 12 records, and prints whatever arrived
        // if that time runs out.
        for (int i = 0; i < 100 && statuses.records.size() < 12; i++) {
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        System.out.println("native bridge started: " + Natives.a.started);
        System.out.println("threats that reached the listener: " + threats);
        // Checks write records from other threads, so iteration holds the storage's lock.
        synchronized (statuses) {
            System.out.println("check statuses: " + statuses.records.size());
            for (Object entry : statuses.records.entrySet()) {
                java.util.Map.Entry record = (java.util.Map.Entry) entry;
                System.out.println("  " + record.getKey() + " " + ((app.auth.JsonRecord) record.getValue()).payload);
            }
        }
        synchronized (Natives.a) {
            System.out.println("reports kept by the native bridge: " + Natives.a.reports.size());
            for (String[] report : Natives.a.reports) {
                System.out.println("  " + report[0]);
            }
        }
        // Clears the static callbacks so this list is not kept after the test.
        EventDispatcher.setCallbacks(null, null);
    }
}
