/*
 * Runs inside BatchingSender.timed and hands the result to TaskWorker.report with the listener
 * field as broadcaster. Its three flags mean: no service enabled, no change since the last run,
 * and a third this check always passes.
 */
package app.auth;

import android.content.Context;
import android.provider.Settings;

import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.text.StringDecoder;

/**
 * The context check: accessibility services that can read the app's screen. The services seen
 * are kept in the policy's preferences; a change since the last run is also recorded.
 */
public final class ContextOwner extends BaseCheckTask {
    public static final String TITLE = StringDecoder.decode(StringDecoder.fromHex("C817E8F7BECDCA8C9142"));

    public final CheckPolicy policy;

    public ContextOwner(SecurityContext context, BroadcastSender store, CheckPolicy policy) {
        super(context, store);
        this.policy = policy;
    }

    @Override
    public void run(Context context) {
        CheckResult result = BatchingSender.timed(() -> {
            String services = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            boolean enabled = services != null && !services.isEmpty();
            // Read before the write below, or the comparison would always see the value just
            // stored.
            String previous = policy.prefs.readValue(TITLE);
            if (enabled) {
                addPendingRecord(TITLE, services);
            }
            // A first run has no stored value, so it never counts as a change; a null setting is
            // stored and compared as the text "null".
            boolean changed = previous != null && !previous.equals(String.valueOf(services));
            policy.prefs.writeValue(TITLE, String.valueOf(services));
            return new CheckResult(!enabled, !changed, true);
        });
        TaskWorker.report(this, (BroadcastSender) listener, TITLE, result);
    }
}
