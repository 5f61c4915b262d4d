/*
 * Abstract base for checks that always report themselves disabled, because isEnabled returns false
 * whatever the configuration. The broadcaster is kept as a result sink for subclasses.
 */
package app.auth;

import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.events.ResultSink;
import app.text.StringDecoder;

public abstract class ConstantCheck extends BatchingSender {
    public final ResultSink config;

    static {
        StringDecoder.decode(StringDecoder.prepare("C817E8F7BECDEB819D59A477A879F2"));
    }

    public ConstantCheck(SecurityContext config, BroadcastSender broadcaster) {
        super(config);
        this.config = broadcaster;
    }

    @Override // app.events.BatchingSender
    public final boolean isEnabled() {
        return false;
    }
}
