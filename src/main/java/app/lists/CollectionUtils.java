/*
 * Collection helpers: a contains that tolerates a null collection, and a conversion to a set that
 * keeps first-seen order.
 */
package app.lists;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Whether the collection holds the value; a null collection holds nothing. */
    public static boolean contains(Collection values, Object value) {
        return values != null && values.contains(value);
    }

    public static Set toSet(Collection values) {
        // Duplicates are dropped but order is kept, so [b, a, b] becomes [b, a].
        return new LinkedHashSet(values);
    }
}
