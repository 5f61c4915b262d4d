package app.rootcheck;

/** A binding a check task is built with; carried only. */
public final class Binding {
}
