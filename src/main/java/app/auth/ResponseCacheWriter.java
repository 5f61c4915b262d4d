/*
 * Keeps the PinConfig it is given as a final field and adds no state of its own.
 */
package app.auth;

import app.security2.PinConfig;

/**
 * Scan rules read from the registration config: its primary entries are the allowed installers,
 * secondary the allowed packages, tertiary the APK hashes and grouped the permission groups.
 */
public final class ResponseCacheWriter extends RuleConfig {
    public final PinConfig source;

    public ResponseCacheWriter(PinConfig source) {
        this.source = source;
    }
}
