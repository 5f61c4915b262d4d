/*
 * A broadcast receiver, registered on the application context with a filter for a single action,
 * that also follows the process lifecycle. Lifecycle events register or unregister it and start or
 * stop the PeriodicCheckTask it was given. Each broadcast is handled according to the first of
 * three extras it carries: it stamps the task's last run time, starts a TaskRunner on a new
 * thread, or unregisters and stops the task. The registered flag is changed only inside
 * synchronized methods.
 */
package app.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import app.auth.PeriodicCheckTask;
import app.ui.TaskRunner;

import config.ConfigUtil;

import app.text.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import core.AppLifecycle;
import app.text.StringPreloader;
import core.LifecycleEvent;
import core.ProcessLifecycle;
import core.StateObserver;
import core.StateOwner;

import stats.Counter;

/**
 * Reacts to lifecycle events by raw ordinal: 2 registers the receiver and restarts a stopped
 * schedule, 3 unregisters it and stops the schedule, and all others are ignored. Reordering
 * LifecycleEvent changes this mapping.
 */
public final class NetworkChangeReceiver extends BroadcastReceiver implements StateObserver {
    /**
     * Matches the single action built in the static block below.
     */
    public static final IntentFilter connectivityFilter;
    public final Context context;
    public final AppLifecycle appLifecycle;
    public final Counter logger;
    /**
     * Guarded by this object's lock through register and unregister, and keeps double registration
     * from happening.
     */
    public boolean registered = false;
    public final PeriodicCheckTask worker;

    static {
        StringDecoder.decode(StringDecoder.fromHex("F336"));
        StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBCCCD6839253F85DAE63FCD8634BBF1157C69CE0DAAE58088439"));
        StringDecoder.decode(StringDecoder.fromHex("FA37CEDB94EDE6ACBC"));
        StringDecoder.decode(StringDecoder.fromHex("FA37CEDB94EDE6A1A67395"));
        StringDecoder.decode(StringDecoder.fromHex("FA37CEDB94EDE6B7AA778256"));
        connectivityFilter = new IntentFilter(StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBCCCD6839253F85DAE63FCD8634BBF1157C69CE0DAAE58088439")));
    }

    public NetworkChangeReceiver(Context context, PeriodicCheckTask periodicCheckTask, Counter counter) {
        this.context = context;
        this.worker = periodicCheckTask;
        this.logger = counter;
        this.appLifecycle = ProcessLifecycle.instance.lifecycle;
    }

    public final synchronized void register(Context context) {
        // Does nothing for a null context, when already registered, or when there is no
        // application context.
        if (context != null && !this.registered) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                // From API 33 the receiver is registered as not exported, so broadcasts from other
                // apps are not delivered to it.
                if (Build.VERSION.SDK_INT >= 33) {
                    applicationContext.registerReceiver(this, connectivityFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    applicationContext.registerReceiver(this, connectivityFilter);
                }
                // Set only after registerReceiver returns, so a failed call leaves the flag false.
                this.registered = true;
            }
        }
    }

    public final synchronized void unregister(Context context) {
        if (context != null) {
            if (this.registered) {
                Context applicationContext = context.getApplicationContext();
                // Without an application context the flag stays true, and a later unregister can
                // try again.
                if (applicationContext != null) {
                    applicationContext.unregisterReceiver(this);
                    this.registered = false;
                }
            }
        }
        // Worker cleanup runs even when nothing was registered. cancel(true) may interrupt a
        // running task. The executor is shut down; the next resume starts a new one.
        PeriodicCheckTask periodicCheckTask = this.worker;
        Future<?> scheduledFuture = periodicCheckTask.scheduledRun;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
            periodicCheckTask.scheduledRun = null;
        }
        ExecutorService scheduledExecutorService = periodicCheckTask.executor;
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }

    @Override
    public final void onStateChanged(StateOwner stateOwner, LifecycleEvent event) {
        int ordinal = event.ordinal();
        Context context = this.context;
        switch (ordinal) {
            case 2: {
                String s;
                String jumpId;
                Counter jumpLogger = this.logger;
                jumpLogger.getClass();
                s = String.format(StringDecoder.decode(StringDecoder.fromHex("FD15F3FEBEC799909116B77FAD78F6DF7E4DFE074BCF94D6CDFC0341D724A0958A42E2")), Integer.valueOf(jumpLogger.count));
                Log.v(StringDecoder.decode(StringDecoder.fromHex("F818FBFCBC")), s);
                jumpId = StringDecoder.decode(StringDecoder.fromHex("FE2CDFD1FB8E99"));
                jumpLogger.record(jumpId + jumpLogger.count);
                // The counter is saved before registering, so the recorded count persists even if
                // registration throws.
                jumpLogger.save();
                register(context);
                PeriodicCheckTask worker = this.worker;
                // The task is started only when no run is scheduled, so repeated resumes do not
                // start a second schedule.
                if (worker != null && worker.scheduledRun == null) {
                    worker.start();
                }
                break;
            }
            case 3: {
                unregister(context);
                break;
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the first extra found is handled, in this order.
        if (intent != null) {
            if (intent.hasExtra(StringDecoder.decode(StringDecoder.fromHex("FA37CEDB94EDE6ACBC")))) {
                String string = intent.getStringExtra(StringDecoder.decode(StringDecoder.fromHex("FA37CEDB94EDE6ACBC")));
                if (string != null) {
                    // The last run time is stamped only when the value passes the config check and
                    // a worker exists. Otherwise preload is called.
                    if (ConfigUtil.check("F336", string) && this.worker != null) {
                        this.worker.lastRunMillis = System.currentTimeMillis();
                    } else {
                        StringPreloader.preload("F336", "EE1AF1FCB4D4D7C4B674F67EA464E6DF6D4DFE175BCA97DAC9B94A4FC972");
                    }
                }
            } else if (intent.hasExtra(StringDecoder.decode(StringDecoder.fromHex("FA37CEDB94EDE6A1A67395")))) {
                String string2 = intent.getStringExtra(StringDecoder.decode(StringDecoder.fromHex("FA37CEDB94EDE6A1A67395")));
                PeriodicCheckTask checkTask2 = this.worker;
                if (string2 != null && checkTask2 != null) {
                    // The work runs on a new thread with code 10, so onReceive returns without
                    // waiting for it.
                    TaskRunner err = new TaskRunner(checkTask2, 10, string2);
                    new Thread(err).start();
                }
            } else if (intent.hasExtra(StringDecoder.decode(StringDecoder.fromHex("FA37CEDB94EDE6B7AA778256")))) {
                String string3 = intent.getStringExtra(StringDecoder.decode(StringDecoder.fromHex("FA37CEDB94EDE6B7AA778256")));
                // Unregisters and stops the worker only when the value passes its config check.
                if (string3 != null && ConfigUtil.check("F933", string3)) {
                    unregister(context);
                }
            }
        }
    }
}
