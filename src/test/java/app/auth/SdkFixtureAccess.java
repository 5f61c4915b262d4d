/*
 * Exposes a fresh SdkFixture to other packages, since SdkFixture itself is package-private.
 */
package app.auth;

import app.events.BroadcastSender;

/** Lends the SDK fixture to tests in other packages. */
public final class SdkFixtureAccess {
    private final SdkFixture sdk = new SdkFixture();

    public SecurityContext security() {
        return sdk.security;
    }

    public BroadcastSender sender() {
        return sdk.sender;
    }

    public CheckRegistry registry() {
        // Each call builds a new registry over the same fixture, so registries share storage,
        // settings and sender.
        return new CheckRegistry(sdk.context, sdk.settings, sdk.security, sdk.container, sdk.helper, sdk.sender);
    }

    /** Whether any check recorded its status. */
    public boolean ranAny() {
        // Counts a recorded status of any kind, whether passing or failing.
        return !((core.Storage) sdk.container.delegate).records.isEmpty();
    }
}
