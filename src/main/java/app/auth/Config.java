package app.auth;

/** Marks what configures the native reporter. */
public interface Config {
}
