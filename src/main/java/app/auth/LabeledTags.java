/*
 * Two final fields set in the constructor; the tags array is kept as given, not copied.
 */
package app.auth;

/** A label and its tags (none when null). */
public final class LabeledTags {
    public final String label;
    public final String[] tags;

    public LabeledTags(String label, String[] tags) {
        this.label = label;
        this.tags = tags;
    }
}
