package checks;

/** Argument and state checks; each failure names what was checked. */
public final class Checks {
    private Checks() {
    }

    public static void checkArgNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkValue(Object value, String message) {
        checkNotNull(value, message);
    }

    public static void requireNotNull(Object value, String name) {
        checkArgNotNull(value, name);
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(Object a, Object b) {
        return equal(a, b);
    }

    /** A value that had to be set before use was not. */
    public static void fail(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static void throwUninitialized(String name) {
        fail(name);
    }
}
