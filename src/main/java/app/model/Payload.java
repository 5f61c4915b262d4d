/*
 * Wraps one String value that is set at construction.
 */
package app.model;

/** What a report is about. */
public final class Payload {
    public final String value;

    public Payload(String value) {
        this.value = value;
    }
}
