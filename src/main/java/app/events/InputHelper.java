package app.events;

/** Verifies values for the checks. */
public interface InputHelper {
}
