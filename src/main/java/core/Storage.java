/*
 * Keeps one status record per check title in a map that remembers insertion order.
 */
package core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The status record of each check, by title. */
public final class Storage {
    /**
     * LinkedHashMap keeps the order in which titles were first put; putting a title again replaces
     * its record in place.
     */
    public final Map records = new LinkedHashMap();
}
