package core;

/** A source of a check task; carried only. */
public final class Source {
}
