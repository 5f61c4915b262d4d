/*
 * Fills the delegate slot with a new core.Storage, the type ReportData.of casts it back to, so
 * each container gets its own records.
 */
package app.auth;

import core.Storage;

/** The shared app info as the SDK builds it: new status records, the allowlist payload and key storage. */
public final class DependencyContainer extends AppInfo {
    public DependencyContainer(app.data.Payload registrationStatus, ResultSource keyStorage) {
        super(new Storage(), registrationStatus, keyStorage);
    }
}
