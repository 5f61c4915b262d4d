/*
 * Holds three references, fixed at construction, that the checks share.
 */
package app.auth;

/** What the checks share: the status records, the registration payload and the key storage. */
public class AppInfo {
    /**
     * Typed Object, yet ReportData.of casts it to core.Storage, so it must hold one.
     */
    public final Object delegate;
    public final app.data.Payload registrationStatus;
    public final ResultSource keyStorage;

    public AppInfo(Object delegate, app.data.Payload registrationStatus, ResultSource keyStorage) {
        this.delegate = delegate;
        this.registrationStatus = registrationStatus;
        this.keyStorage = keyStorage;
    }
}
