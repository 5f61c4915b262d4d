/*
 * Only the active network counts: no ConnectivityManager, no active network or no capabilities all
 * mean no VPN. A VPN adds a pending record under TITLE and clears the first flag, while the other
 * two always pass. Passing null as broadcaster means TaskWorker.report never broadcasts for this
 * check.
 */
package app.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.events.BatchingSender;

/** The network check: traffic routed through a VPN. It reports its status and evidence only. */
public final class DisabledWorker extends BatchingSender {
    public static final String TITLE = "network";

    public DisabledWorker(SecurityContext context) {
        super(context);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void run(Context context) {
        // Fetched before timing starts, so the timed span covers only the network queries.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        CheckResult result = BatchingSender.timed(() -> {
            Network network = connectivity == null ? null : connectivity.getActiveNetwork();
            NetworkCapabilities capabilities = network == null ? null : connectivity.getNetworkCapabilities(network);
            boolean vpn = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            if (vpn) {
                addPendingRecord(TITLE, "vpn");
            }
            return new CheckResult(!vpn, true, true);
        });
        TaskWorker.report(this, null, TITLE, result);
    }
}
