/*
 * Runs a SecurityChecks built from this check, 7 and the context through BatchingSender.timed,
 * then reports the result under one decoded key. The status is updated every time, a batch is
 * flushed when the result has failures, and a passing result is also sent to the broadcast sender.
 */
package app.auth;

import android.content.Context;

import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.events.ResultSink;
import app.security.SecurityChecks;
import app.text.StringDecoder;

public final class DeviceCheck extends BatchingSender {
    public static final int maxRetries = 0;
    public final ResultSink resultSink;

    static {
        StringDecoder.decode(StringDecoder.fromHex("C80DE9E6BECEEFB4B0"));
    }

    public DeviceCheck(SecurityContext appInfo, BroadcastSender resultSink) {
        super(appInfo);
        this.resultSink = resultSink;
    }

    @Override
    public final void run(final Context context) {
        final CheckResult t = BatchingSender.timed(new SecurityChecks(this, 7, context));
        report(t);
    }

    /**
     * Always false for this check.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    public final void report(CheckResult result) {
        // The cast holds because the constructor takes only a BroadcastSender for this final
        // field.
        final BroadcastSender sender = (BroadcastSender) this.resultSink;
        updateStatus(StringDecoder.decode(StringDecoder.fromHex("C80DE9E6BECEEFB4B0")), result);

        if (result.hasFailures()) {
            final String testId = StringDecoder.decode(StringDecoder.fromHex("C80DE9E6BECEEFB4B0"));
            flush(testId, 1);
        }

        // Checked apart from the failure test, so one result can both flush and send.
        if (result.isPassing()) {
            sender.onResult(1, StringDecoder.decode(StringDecoder.fromHex("C80DE9E6BECEEFB4B0")));
        }
    }
}
