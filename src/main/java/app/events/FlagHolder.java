package app.events;

/** Holds the flags of the checks that have run. */
public interface FlagHolder {
}
