/*
 * Abstract base for a check task built on BatchingSender. It keeps the given sender as its result
 * sink, and it reports itself as never enabled.
 */
package app.auth;

import app.text.StringDecoder;
import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.events.ResultSink;

public abstract class BaseCheckTask extends BatchingSender {
    public final ResultSink listener;

    static {
        StringDecoder.decode(StringDecoder.parse("C817E8F7BECDCA8C9142"));
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public BaseCheckTask(SecurityContext context, BroadcastSender listener) {
        super(context);
        this.listener = listener;
    }
}
