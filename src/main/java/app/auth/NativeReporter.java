/*
 * Passes serialized events to native code through Natives.a.e, loading the native library when the
 * class initializes. Each instance also runs a Dependency task on its own schedule. report drops
 * the event or picks one of two status texts from the source's AppState, then sends the JSON, the
 * status, the app id and the formatted payload value.
 */
package app.auth;

import android.app.KeyguardManager;

import app.events.Dispatcher;
import app.events.TextInputHelper;
import app.model.Payload;
import app.text.StringDecoder;
import app.tasks.Dependency;
import app.ui.AppState;
import natives.Natives;

import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public final class NativeReporter {
    static {
        System.loadLibrary(StringDecoder.decode(StringDecoder.fromHex("D818F3F0")));
    }

    public final Dispatcher source;
    public final String appId;
    public final LinkedList queue = new LinkedList();

    public NativeReporter(TextInputHelper source, String appId, Config config) {
        this.appId = appId;
        this.source = source;
        // Each instance gets its own scheduler thread, first run one second after construction and
        // then every five seconds, so every SecurityContext built starts one more periodic task.
        final ScheduledExecutorService es = Executors.newSingleThreadScheduledExecutor();

        final Runnable task = new Dependency(11, this);
        es.scheduleAtFixedRate(task, 1L, 5L, TimeUnit.SECONDS);
    }

    public final void report(final Event report) {
        try {
            // The casts assume the source is a TextInputHelper whose keyHandler is an AppState; a
            // mismatch throws ClassCastException, which the JSONException handler does not catch.
            final AppState state = (AppState) ((TextInputHelper) this.source).keyHandler;
            final String threatType = report.toJson().toString();

            // Both sides are fixed decoded strings, so this branch goes the same way on every
            // call; when they are equal nothing is reported.
            if (!StringDecoder.decode(StringDecoder.fromHex("C911F6F7BAD0DC")).equals(StringDecoder.decode(StringDecoder.fromHex("DF11F8E7BC")))) {
                // For kind 21 the target is read as a KeyguardManager and the event is dropped
                // unless the keyguard is secure; every other kind continues.
                switch (state.kind) {
                    case 21:
                        if (((KeyguardManager) state.target).isKeyguardSecure()) {
                            break;
                        }
                        return;
                    default:
                        break;
                }

                String status;
                // A secure keyguard (kind 21, checked above) or the helper's enabled flag only
                // chooses which of two status texts is passed on.
                if (state.kind == 21 || ((TextInputHelper) state.target).enabled) {
                    status = StringDecoder.decode(StringDecoder.fromHex("D300EEE2A89996CB8F43B361B839F4CA634CBB134D8791DCD2F35A0D973DE3D2"));
                } else {
                    status = StringDecoder.decode(StringDecoder.fromHex("D300EEE2A89996CB8F43B361B839F4CA634CBB134D8791DCD2F35A0D833DE3D2"));
                }

                final String appId = this.appId;

                // Assumes report.details.data is a Payload; its value fills the decoded format
                // string.
                final String format = String.format(StringDecoder.decode(StringDecoder.fromHex("E830D1BF92C7DC8A8A5FB07AA465AF9E2F5B")), ((Payload) report.details.data).value);

                // Argument order: event JSON, status text, this reporter's app id, formatted
                // payload.
                Natives.a.e(threatType, status, appId, format);
            } else {
                StringDecoder.decode(StringDecoder.fromHex("F73BDD"));
            }
        } catch (JSONException convertingException) {
            // A report that cannot be serialized is dropped.
        }
    }
}
