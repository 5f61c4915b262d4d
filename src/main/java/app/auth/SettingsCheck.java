package app.auth;

import android.content.Context;

import app.security.SecurityChecks;
import app.text.StringDecoder;
import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.events.ResultSink;

/**
 * Reports a flag taken from the result sink's listener state, as 0 or 1,
 * together with the check result.
 */
public final class SettingsCheck extends BatchingSender {

    public final ResultSink store;

    static {
        StringDecoder.decode(StringDecoder.fromHex("DA10F8D7B5C2DB889B52"));
    }

    public SettingsCheck(SecurityContext context, BroadcastSender store) {
        super(context);
        this.store = store;
    }

    @Override
    public final void run(Context context) {
        // The result goes through timed before handleResult reports it.
        CheckResult result = BatchingSender.timed(new SecurityChecks(this, 2, context));
        handleResult(result);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public final void handleResult(CheckResult result) {
        BroadcastSender store = (BroadcastSender) this.store;
        boolean raw = store.listener.owner.enabled;
        String title = StringDecoder.decode(StringDecoder.fromHex("DA10F8D7B5C2DB889B52"));
        updateStatus(title, result);
        if (result.hasFailures()) {
            // An active state maps to 1 and an inactive one to 0. The state is read again at each
            // use, so the two reported values can differ if it changes in between.
            flush(title, !store.listener.owner.enabled ? 0 : 1);
        }
        if (result.isPassing()) {
            store.onResult(!store.listener.owner.enabled ? 0 : 1, title);
        }
    }
}
