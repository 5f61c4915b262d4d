package app.tasks;

/** Marks a span of text that is deleted as a whole. */
public final class SpanMarker {
}
