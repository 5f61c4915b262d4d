/*
 * Runs SecurityChecks under timing and reports the outcome through a BroadcastSender. handleResult
 * records the status, flushes when there are failures, and passes a passing result on to the
 * sender. Both the flush and the send carry 1 when the sender's owner is enabled and 0 otherwise.
 */
package app.auth;

import android.content.Context;

import app.text.StringDecoder;
import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.events.ResultSink;
import app.security.SecurityChecks;

public final class ReportTask extends BatchingSender {
    public final ResultSink listener;
    public static final int DEFAULT_STATE = 0;


    @Override
    public final void run(Context context) {
        handleResult(BatchingSender.timed(new SecurityChecks(this, 10, context)));
    }

    public final void handleResult(CheckResult checkResult) {
        // listener must be a BroadcastSender, because this cast requires it.
        BroadcastSender broadcastSender = (BroadcastSender) listener;
        boolean enabled = broadcastSender.listener.owner.enabled;
        updateStatus(StringDecoder.decode(StringDecoder.parse("DF11ECDFB4C7DC")), checkResult);
        if (checkResult.hasFailures()) {
            // The enabled flag is read again at this point rather than taken from the local
            // variable above.
            flush(StringDecoder.decode(StringDecoder.parse("DF11ECDFB4C7DC")), !broadcastSender.listener.owner.enabled ? Integer.valueOf(0) : Integer.valueOf(1));
        }
        if (checkResult.isPassing()) {
            broadcastSender.onResult(!broadcastSender.listener.owner.enabled ? Integer.valueOf(0) : Integer.valueOf(1), StringDecoder.decode(StringDecoder.parse("DF11ECDFB4C7DC")));
        }
    }

    /**
     * The sender is stored as the ResultSink that handleResult casts back.
     */
    public ReportTask(SecurityContext securityContext, BroadcastSender broadcastSender) {
        super(securityContext);
        this.listener = broadcastSender;
    }


    @Override
    public final boolean isEnabled() {
        return false;
    }

    static {
        StringDecoder.decode(StringDecoder.parse("DF11ECDFB4C7DC"));
    }
}
