/*
 * Two constructors build the two kinds. The first takes its kind, device and CheckCounter from the
 * caller and creates no SyncManager. The config constructor wires the SDK's startup from a new
 * PinConfig made from the caller's. It builds the helper, the settings and the dependency
 * container first, because the SyncManager created last takes them all.
 */
package app.events;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import app.auth.DependencyContainer;
import app.auth.DeviceIntegrityInfo;
import app.auth.ResultSource;
import app.core.AppSettings;
import app.data.Payload;
import app.security2.ActionReceiver;
import app.security2.PinConfig;
import app.system.PackagePrefs;
import app.text.StringDecoder;

import broadcast.LocalBroadcaster;
import core.ProcessLifecycle;
import dispatch.EventDispatcher;
import tasks.CheckCounter;

/**
 * The started SDK, and where its reports are addressed. Built from the app's config (once per
 * process, in instance) it checks the config, prepares the settings, the shared dependencies and
 * the preferences the package scan reads, registers the threat receiver with the local
 * broadcaster and starts the SyncManager. Kind 8 is the report channel of a device.
 */
public final class Listener implements ReportChannel {
    /**
     * Volatile, so a Listener published by one thread is seen fully built by threads that read
     * instance.
     */
    public static volatile Listener instance;

    public final int kind;
    public final Object source;
    public final Object handler;
    public final SyncManager syncManager;

    public Listener(DeviceIntegrityInfo device, int kind, CheckCounter handler) {
        this.kind = kind;
        this.source = device;
        this.handler = handler;
        // Channel listeners start no sync, so syncManager stays null for them.
        this.syncManager = null;
    }

    public Listener(Context context, PinConfig pinConfig) {
        // Every later step uses this new PinConfig, not the caller's object.
        PinConfig config = new PinConfig(pinConfig);
        TextInputHelper helper = TextInputHelper.getInstance(config);
        AppSettings settings = new AppSettings(context, 0);
        DependencyContainer container = new DependencyContainer(new Payload(config), new ResultSource(config.packageName));
        // PackagePrefs.holder receives the context here, before the SyncManager is created.
        PackagePrefs.holder.attach(context);
        // Only an Application context can be attached to the process lifecycle; any other context
        // skips this step.
        if (context.getApplicationContext() instanceof Application) {
            ProcessLifecycle.instance.attach((Application) context.getApplicationContext());
        }
        // One dispatcher serves as both of ActionReceiver's arguments.
        EventDispatcher dispatcher = new EventDispatcher();
        // The intent filter's action string comes from StringDecoder at run time.
        LocalBroadcaster.getInstance(context).registerReceiver(new ActionReceiver(dispatcher, dispatcher),
                new IntentFilter(StringDecoder.decode(StringDecoder.prepare("EF35D6C19EE0E6ADB07099"))));
        // Kind 0 marks a listener built from the app's config.
        this.kind = 0;
        this.source = config;
        this.handler = helper;
        // The SyncManager takes the settings, container, helper and new config built above, so it
        // must be created last.
        this.syncManager = new SyncManager(context, settings, config.packageName, container, helper, config);
    }
}
