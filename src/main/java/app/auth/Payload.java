package app.auth;

/** What a status record holds. */
public interface Payload {
}
