/*
 * Reads a value with a fallback, turning a null result or a runtime failure into the default.
 */
package resolver;

import functions.ValueSupplier;

public final class ValueResolver {
    private ValueResolver() {
    }

    /** The reader's value; the default when it fails or has none. */
    public static Object resolve(ValueSupplier reader, Object defaultValue) {
        try {
            Object value = reader.compute();
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
