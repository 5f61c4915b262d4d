package app.events;

import android.content.Context;

import app.auth.Check;
import app.auth.CheckRegistry;
import app.auth.Config;
import app.auth.DependencyContainer;
import app.auth.DeviceIntegrityInfo;
import app.auth.PeriodicCheckTask;
import app.auth.SecurityContext;
import app.text.StringDecoder;
import app.core.AppSettings;
import app.tasks.DispatchRunnable;
import jobs.SwitchRunnable;
import refresh.CheckRefreshTask;
import app.security2.PinConfig;
import tasks.CheckCounter;
import app.ui.TaskRunner;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SyncManager implements Config {

    public final SecurityContext cache;

    public final CheckRegistry pipeline;

    static {
        System.loadLibrary(StringDecoder.decode(StringDecoder.prepare("")));
    }

    public static final int DEFAULT_FLAG = 0;

    public SyncManager(Context context, AppSettings helper, String string, DependencyContainer container, TextInputHelper listener, PinConfig probe) {

        final CheckCounter resultHandler = new CheckCounter(context);

        final Listener pageReload = new Listener(new DeviceIntegrityInfo(context), 8, resultHandler);

        cache = new SecurityContext(container, pageReload, string, listener, this);

        final BroadcastSender pipelineFeedback = new BroadcastSender(context, (FlagProbe) listener.fallbackHandler, resultHandler);
        pipeline = new CheckRegistry(context, helper, cache, container, listener, pipelineFeedback);

        final PeriodicCheckTask periodicCheckTask = new PeriodicCheckTask(cache, pipelineFeedback);
        final NetworkChangeReceiver networkStatusMonitor = new NetworkChangeReceiver(context, periodicCheckTask, resultHandler);
        networkStatusMonitor.register(context);
        final PeriodicCheckTask worker = networkStatusMonitor.worker;
        if (worker != null) {
            worker.start();
        }
        networkStatusMonitor.appLifecycle.observe(networkStatusMonitor);

        final ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
        resultHandler.executor = service;
        resultHandler.future = service.scheduleWithFixedDelay(new SwitchRunnable(12, resultHandler), 0L, 5L, TimeUnit.SECONDS);

        // Run every enabled check once.
        for (final Check check : pipeline.getChecks()) {
            if (check != null && check.isEnabled()) {
                check.run(context);
            }
        }

        // Handle the probe.
        new Thread(new DispatchRunnable(SyncManager.this, context, probe, 5)).start();

        // Run the refresh task every 180 seconds.
        final CheckRefreshTask refreshTask = new CheckRefreshTask(pipeline, context);
        Executors.newScheduledThreadPool(1).scheduleWithFixedDelay(refreshTask, 180L, 180L, TimeUnit.SECONDS);

        new Thread(new TaskRunner(SyncManager.this, 11, context)).start();

    }

}
