/*
 * A check that holds a CheckPolicy but whose run does nothing, so running it reports no result;
 * whether it counts as enabled comes from BaseCheckTask.
 */
package app.auth;

import android.content.Context;

import app.events.BroadcastSender;
import app.text.StringDecoder;

public final class EmptyCheck extends BaseCheckTask {
    public final CheckPolicy policy;

    static {
        StringDecoder.decode(StringDecoder.prepare("DF11EEF7B8D7DC80"));
    }

    public EmptyCheck(SecurityContext config, BroadcastSender broadcaster, CheckPolicy policy) {
        super(config, broadcaster);
        this.policy = policy;
    }

    @Override
    public final void run(Context context) {
        // This check does no work.
    }
}
