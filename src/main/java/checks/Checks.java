/*
 * Static guards that throw on a bad value. The message names what was checked: a fixed prefix plus
 * the parameter name for arguments, or the caller's own message for checkNotNull.
 */
package checks;

/** Argument and state checks; each failure names what was checked. */
public final class Checks {
    private Checks() {
    }

    public static void checkArgNotNull(Object value, String name) {
        if (value == null) {
            // Example: checkArgNotNull(null, "value") throws with "Parameter specified as non-null
            // is null: value".
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** A value that had to be set before use was not. */
    public static void fail(String name) {
        // Always throws and never returns, so code after a call to fail does not run.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
