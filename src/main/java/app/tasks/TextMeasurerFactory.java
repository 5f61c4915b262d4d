package app.tasks;

/** What gives text helpers their measurer. */
public interface TextMeasurerFactory {
}
