/*
 * Pairs a PinConfig with the certificate hash array taken from it at construction; the array is
 * shared, not copied.
 */
package app.data;

import app.security2.PinConfig;

/** The registration payload: the config the app registered with, and its certificate allowlist. */
public final class Payload {
    public final PinConfig config;
    public final String[] entries;

    public Payload(PinConfig config) {
        this.config = config;
        this.entries = config.certificateHashes;
    }
}
