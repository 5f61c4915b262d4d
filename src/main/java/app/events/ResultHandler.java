package app.events;

/** What a check's run is recorded in. */
public interface ResultHandler extends FlagHolder {
}
