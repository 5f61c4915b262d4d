/*
 * Drives the SDK's start path and its parts one by one on Robolectric. It covers config validation
 * in the Listener constructor, the single started instance and its sixteen checks, and delivery of
 * packages and threats through the static EventDispatcher callbacks. It also covers package
 * acknowledgement, FLAG_SECURE, the network receiver's registration over extras and lifecycle
 * events, and the runnables picked by SwitchRunnable's first argument. Several of these touch
 * process-wide statics (Listener.instance, the EventDispatcher callbacks, ProcessLifecycle
 * observers, Natives.a), so tests reset or remove what they install.
 */
package app.security2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import app.auth.PeriodicCheckTask;
import app.device.SdkVersionProvider;
import app.events.Listener;
import app.events.NetworkChangeReceiver;
import app.events.SyncManager;
import app.screenprotect.Tag;
import app.system.PackagePrefs;
import app.text.StringDecoder;

import broadcast.LocalBroadcaster;
import core.LifecycleEvent;
import core.ProcessLifecycle;
import dispatch.EventDispatcher;
import jobs.SwitchRunnable;
import natives.Natives;
import refresh.CheckRefreshTask;
import tasks.CheckCounter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    /**
     * The valid pin; each bad config below changes one thing against a config built from it.
     */
    private static final String HASH = "AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8=";
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void startBuildsTheMonitorOnceAndRefusesBadConfigs() {
        // A null package, a pin that is too short and an empty pin list must each make the
        // constructor throw IllegalArgumentException; fail() is reached only when one of them is
        // accepted.
        for (PinConfig bad : new PinConfig[] {new PinConfig(null, new String[] {HASH}),
                new PinConfig("com.app", new String[] {"AAEC"}), new PinConfig("com.app", new String[0])}) {
            try {
                new Listener(context, bad);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        SecurityBase.initSecurity(context, new PinConfig(context.getPackageName(), new String[] {HASH}));
        Listener started = Listener.instance;
        assertNotNull(started);
        assertTrue(Natives.a.started);
        assertSame(started, logging.SdkState.listener);
        SyncManager manager = started.syncManager;
        assertEquals(16, manager.pipeline.getChecks().size());
        // A second start with an equal config must leave the first Listener in place rather than
        // build another.
        SecurityBase.initSecurity(context, new PinConfig(context.getPackageName(), new String[] {HASH}));
        assertSame(started, Listener.instance);
        assertTrue(PackagePrefs.appPrefs != null);
        // The action and extra name come from hex through StringDecoder. sendBroadcast returns
        // true only when a registered receiver's filter matched, which shows that the start
        // registered one.
        Intent threat = new Intent(StringDecoder.decode(StringDecoder.prepare("EF35D6C19EE0E6ADB07099")))
                .putExtra(StringDecoder.decode(StringDecoder.prepare("F23ADCDD84E7F8B0BF")), "C91BF5E6");
        assertTrue("the registered ActionReceiver matches the broadcast", LocalBroadcaster.getInstance(context).sendBroadcast(threat));
    }

    @Test
    public void threatsAndPackagesReachTheAppThroughTheDispatcher() {
        List<Object> seen = new ArrayList<>();
        // Clearing activeCallback first means setCallbacks sees no earlier listener. The package
        // queued in pendingPackages is then flushed to the list callback as soon as callbacks are
        // set.
        EventDispatcher.activeCallback = null;
        ArrayList<String> early = new ArrayList<>(List.of("com.early"));
        EventDispatcher.pendingPackages.addAll(early);
        EventDispatcher.setCallbacks(seen::add, seen::addAll);
        assertEquals(List.of("com.early"), seen);
        // This intent carries only the switch extra, and the list must not grow from it.
        new ActionReceiver(new EventDispatcher(), new EventDispatcher()).onReceive(context,
                new Intent().putExtra(StringDecoder.decode(StringDecoder.fromHex("F23ADCDD84E7F8B0BF")), "C91BF5E6"));
        assertEquals("the hashed switch matches no hidden token", 1, seen.size());
        // A dispatched Tag goes to the single-item callback and lands after the flushed package,
        // at index 1.
        EventDispatcher.dispatch(Tag.variant09);
        assertEquals(Tag.variant09, seen.get(1));
        // The callbacks are static, so they are cleared to keep later tests from writing into this
        // list.
        EventDispatcher.setCallbacks(null, null);
    }

    @Test
    public void acknowledgedPackageAndSecureWindow() {
        SecurityBase.reportEvent(context, "com.known");
        assertTrue(PackagePrefs.appPrefs.hasValue("com.known"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SecurityBase.setSecureWindow(activity, true);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        SecurityBase.setSecureWindow(activity, false);
        assertFalse((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(35, SdkVersionProvider.INSTANCE.getApiLevel());
    }

    @Test
    public void networkReceiverFollowsExtrasAndLifecycle() throws Exception {
        app.auth.SdkFixtureAccess sdk = new app.auth.SdkFixtureAccess();
        PeriodicCheckTask worker = new PeriodicCheckTask(sdk.security(), sdk.sender());
        CheckCounter counter = new CheckCounter(context);
        NetworkChangeReceiver receiver = new NetworkChangeReceiver(context, worker, counter);
        // Observing lets the ON_RESUME delivered below reach the receiver. It is removed at the
        // end so the shared ProcessLifecycle does not keep it for other tests.
        ProcessLifecycle.instance.lifecycle.observe(receiver);
        receiver.register(context);
        // A second register must not add a second registration with the shadow application.
        receiver.register(context);
        assertEquals(1, shadowOf(context).getRegisteredReceivers().stream().filter(r -> r.broadcastReceiver == receiver).count());

        receiver.onReceive(context, new Intent().putExtra(StringDecoder.decode(StringDecoder.fromHex("FA37CEDB94EDE6ACBC")), "F336"));
        assertTrue(worker.lastRunMillis > 0);
        // The heartbeat goes out on another thread, so this polls up to 50 times at 20 ms, one
        // second in all.
        receiver.onReceive(context, new Intent().putExtra(StringDecoder.decode(StringDecoder.fromHex("FA37CEDB94EDE6A1A67395")), "wifi"));
        for (int i = 0; i < 50 && !heartbeatSent("wifi"); i++) {
            Thread.sleep(20);
        }
        assertTrue(heartbeatSent("wifi"));
        receiver.onReceive(context, new Intent().putExtra(StringDecoder.decode(StringDecoder.fromHex("FA37CEDB94EDE6B7AA778256")), "F933"));
        assertFalse(receiver.registered);

        ProcessLifecycle.instance.lifecycle.deliver(LifecycleEvent.ON_RESUME);
        assertTrue(receiver.registered);
        ProcessLifecycle.instance.lifecycle.remove(receiver);
    }

    /**
     * Scans every report kept by Natives.a for the fragment "heartbeat":"<reason>" in its first
     * field. It holds the same lock that the synchronized e() takes, since reports are added from
     * worker threads.
     */
    private static boolean heartbeatSent(String reason) {
        synchronized (Natives.a) {
            for (String[] report : Natives.a.reports) {
                if (report[0].contains("\"heartbeat\":\"" + reason + "\"")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void schedulesDoWhatTheirCallersGiveThem() {
        app.auth.SdkFixtureAccess sdk = new app.auth.SdkFixtureAccess();
        CheckCounter counter = new CheckCounter(context);
        counter.count = 17;
        // With 12 and a counter, the runnable saves the counter's count, 17, into the counter's
        // preferences file under "count".
        new SwitchRunnable(12, counter).run();
        assertEquals(17, context.getSharedPreferences(CheckCounter.FILE, Context.MODE_PRIVATE).getInt("count", 0));

        PeriodicCheckTask worker = new PeriodicCheckTask(sdk.security(), sdk.sender());
        new SwitchRunnable(13, worker).run();
        long first = worker.lastRunMillis;
        assertTrue(first > 0 && heartbeatSent("schedule"));
        // A second run straight after falls within the worker's interval, so lastRunMillis keeps
        // the first value.
        new SwitchRunnable(13, worker).run();
        assertEquals("not due again within the interval", first, worker.lastRunMillis);

        app.auth.CheckRegistry registry = sdk.registry();
        new CheckRefreshTask(registry, context).run();
        assertTrue(sdk.ranAny());
        // Drains work the refresh posted to the main looper.
        ShadowLooper.idleMainLooper();
    }
}
