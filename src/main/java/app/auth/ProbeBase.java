package app.auth;

import app.core.AppSettings;
import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.events.ResultSink;
import app.text.StringPreloader;

/**
 * Common base for checks that hold the app settings and a result sink.
 */
public abstract class ProbeBase extends BatchingSender {

    public final AppSettings settings;
    public final ResultSink store;

    static {
        // Preloads two encoded strings when the class is first loaded.
        StringPreloader.preload("CE1AEEE0AED0CD819A7FB860B576F9D26B5CB70A50FA9DC6CDBF4B", "CEF6479C3D0178BF3FE9755265A4BC");
    }

    public ProbeBase(SecurityContext context, AppSettings settings, BroadcastSender store) {
        super(context);
        this.settings = settings;
        this.store = store;
    }

    @Override
    public final boolean isEnabled() {
        // Verbosity depends on the listener's user config, and store must be a BroadcastSender.
        return BatchingSender.isVerbose(((BroadcastSender) store).listener.resolveFirst());
    }
}
