/*
 * Passes when a KeyguardManager exists and reports a secure device; the result goes through
 * TaskWorker.report with the config field as broadcaster.
 */
package app.auth;

import android.app.KeyguardManager;
import android.content.Context;

import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.text.StringDecoder;

/** The keyguard check: a device with no secure lock screen. */
public final class RequestHandler extends ConstantCheck {
    public static final String TITLE = StringDecoder.decode(StringDecoder.fromHex("C817E8F7BECDEB819D59A477A879F2"));

    public RequestHandler(SecurityContext context, BroadcastSender store) {
        super(context, store);
    }

    @Override
    public void run(Context context) {
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        // A missing KeyguardManager counts as insecure, which clears the first flag and so makes
        // isPassing true.
        CheckResult result = BatchingSender.timed(() -> new CheckResult(keyguard != null && keyguard.isDeviceSecure(), true, true));
        TaskWorker.report(this, (BroadcastSender) config, TITLE, result);
    }
}
