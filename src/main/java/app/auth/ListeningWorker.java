/*
 * Wraps an InstallerCheckTask built once in the constructor from the base's sink and sink2, and
 * runs it on every call.
 */
package app.auth;

import android.content.Context;

import app.core.AppSettings;
import app.data.Payload;
import app.events.BroadcastSender;

/** The installer check: runs the installed-package scan with the rules of the registration config. */
public final class ListeningWorker extends BaseCheck {
    public final InstallerCheckTask task;

    public ListeningWorker(SecurityContext context, AppSettings settings, BroadcastSender store, Payload payload) {
        super(context, settings, store);
        // A null payload gives the task no rules; otherwise they come from the payload's config.
        this.task = new InstallerCheckTask(sink, sink2, payload == null ? null : new ResponseCacheWriter(payload.config));
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void run(Context context) {
        task.run(context);
    }
}
