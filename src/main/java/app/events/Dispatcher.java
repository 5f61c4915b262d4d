package app.events;

/** The source of the SDK's settings for reports. */
public interface Dispatcher {
}
