package app.auth;

/** What the checks share: the status records, the registration payload and the key storage. */
public class AppInfo {
    public final Object delegate;
    public final Object registrationStatus;
    public final Object expiresInSecs;

    public AppInfo(Object delegate, Object registrationStatus, Object expiresInSecs) {
        this.delegate = delegate;
        this.registrationStatus = registrationStatus;
        this.expiresInSecs = expiresInSecs;
    }
}
