/*
 * report() stamps lastRunMillis before sending and runIfDue() measures from that stamp, so any
 * report, scheduled or not, restarts the minute. The executor, future and stamp are volatile, so a
 * write from one thread is seen by the others.
 */
package app.auth;

import app.events.BroadcastSender;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import jobs.SwitchRunnable;

/**
 * The heartbeat: a report of every check's status, sent when the network changes and at most once
 * a minute from its schedule.
 */
public final class PeriodicCheckTask {
    public static final long INTERVAL_MS = 60_000L;
    public static final String TITLE = "heartbeat";

    public final SecurityContext cache;
    public final BroadcastSender broadcaster;
    public volatile ScheduledExecutorService executor;
    public volatile Future<?> scheduledRun;
    public volatile long lastRunMillis;

    public PeriodicCheckTask(SecurityContext cache, BroadcastSender broadcaster) {
        this.cache = cache;
        this.broadcaster = broadcaster;
    }

    /** Starts the schedule on a new executor: a first tick after 15 s, then one every 10 s. */
    public void start() {
        scheduledRun = (executor = Executors.newScheduledThreadPool(1))
                .scheduleWithFixedDelay(new SwitchRunnable(13, this), 15L, 10L, TimeUnit.SECONDS);
    }

    /** Sends the status report, with the reason it was sent. */
    public void report(String reason) {
        lastRunMillis = System.currentTimeMillis();
        ArrayList evidence = new ArrayList();
        // The reason is the report's only evidence, under the key TITLE.
        evidence.add(new JsonPair(TITLE, reason));
        cache.reporter.report(ReportData.of(cache, TITLE, evidence));
    }

    public void runIfDue() {
        // With a last report at t, a check at t + 59,999 ms sends nothing and one at t + 60,000 ms
        // sends; lastRunMillis starts at 0, so the first check always reports.
        if (System.currentTimeMillis() - lastRunMillis >= INTERVAL_MS) {
            report("schedule");
        }
    }
}
