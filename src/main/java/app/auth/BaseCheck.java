/*
 * Abstract BatchingSender base that keeps the settings and result sink given at construction; its
 * static block decodes one string and keeps nothing.
 */
package app.auth;

import app.core.AppSettings;
import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.events.ResultSink;
import app.text.StringDecoder;

public abstract class BaseCheck extends BatchingSender {
    public final ResultSink sink2;
    public final AppSettings settings;

    static {
        StringDecoder.decode(StringDecoder.fromHex("D31BF5F9A8"));
    }

    public BaseCheck(SecurityContext context, AppSettings s, BroadcastSender resultSink) {
        super(context);
        this.settings = s;
        // A BroadcastSender is stored here under its ResultSink type.
        this.sink2 = resultSink;
    }
}
