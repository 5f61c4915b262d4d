/*
 * Immutable pair of booleans, rooted and tampered, fixed at construction.
 */
package app.auth;

public final class DetectionFlags {
    public final boolean rooted;
    public final boolean tampered;

    public DetectionFlags(boolean rooted, boolean tampered) {
        this.rooted = rooted;
        this.tampered = tampered;
    }
}
