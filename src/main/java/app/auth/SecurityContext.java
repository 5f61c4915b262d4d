/*
 * Holds the collaborators a check works with and builds a NativeReporter at construction, which
 * starts that reporter's periodic task. The token goes on as the reporter's app id, and hasToken
 * only records whether it was non-null.
 */
package app.auth;

import app.events.Dispatcher;
import app.events.Listener;
import app.events.TextInputHelper;

public final class SecurityContext {
    public final DependencyContainer appInfo;
    public final boolean hasToken;
    public final Listener listener;
    public final Dispatcher source;
    public final NativeReporter reporter;

    public SecurityContext(DependencyContainer appInfo, Listener listener, String token, TextInputHelper source, Config config) {
        this.appInfo = appInfo;
        this.hasToken = token != null;
        this.listener = listener;
        this.source = source;
        this.reporter = new NativeReporter(source, token, config);
    }
}
