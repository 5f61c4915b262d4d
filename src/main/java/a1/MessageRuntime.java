/*
 * Static helpers only, never instantiated: kindFor and modeFor clamp a number to its field's
 * range, and unsupported always throws, naming the message's runtime class.
 */
package a1;

/** Codes of the messages' enumerated fields; a number outside a field's codes is unknown (0). */
public final class MessageRuntime {
    public static final int KIND_COUNT = 2;
    public static final int MODE_COUNT = 3;

    private MessageRuntime() {
    }

    public static int kindFor(int number) {
        // kindFor(2) stays 2, while kindFor(3) and kindFor(0) both give 0 because KIND_COUNT is 2.
        return number >= 1 && number <= KIND_COUNT ? number : 0;
    }

    public static int modeFor(int number) {
        return number >= 1 && number <= MODE_COUNT ? number : 0;
    }

    /** The operations this runtime leaves to a full schema; each throws. */
    public static void unsupported(Object message) {
        throw new UnsupportedOperationException("not supported for " + message.getClass().getName());
    }
}
