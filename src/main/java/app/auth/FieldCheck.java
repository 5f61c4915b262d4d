/*
 * Abstract check base that passes the security configuration to BatchingSender and keeps the
 * broadcaster as its result sink, leaving the check behaviour itself to subclasses.
 */
package app.auth;

import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.events.ResultSink;
import app.text.StringDecoder;

public abstract class FieldCheck extends BatchingSender {
    public final ResultSink config;

    static {
        StringDecoder.decode(StringDecoder.prepare("DF11ECFBB8C6FB8D9052BF7DA6"));
    }

    public FieldCheck(SecurityContext config, BroadcastSender broadcaster) {
        super(config);
        this.config = broadcaster;
    }
}
