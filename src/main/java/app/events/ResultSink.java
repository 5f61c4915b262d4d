/*
 * A single-method sink, so any code holding a level and a title can report an outcome through it.
 */
package app.events;

/** Takes a check's outcome: a level (null counts as 1) and the check's title. */
public interface ResultSink {
    void onResult(Integer level, String title);
}
