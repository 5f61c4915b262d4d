/*
 * Tests HashArrayMap's getOrDefault and put, and its values collection, which acts on the map
 * itself: removing a value removes its mapping, removeAll and retainAll work through it, and
 * clearing the map empties it. A second test keeps keys with equal hashes, and a null key, as
 * separate entries.
 */
package app.collections2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class HashArrayMapTest {

    /**
     * Each key maps to its upper-cased form, e.g. "b" to "B".
     */
    private static HashArrayMap mapOf(String... keys) {
        HashArrayMap map = new HashArrayMap();
        for (String key : keys) {
            map.put(key, key.toUpperCase());
        }
        return map;
    }

    @Test
    public void valuesViewActsOnMap() {
        HashArrayMap map = mapOf("a", "b", "c", "d");
        assertEquals("B", map.getOrDefault("b", null));
        assertEquals("x", map.getOrDefault("z", "x"));
        // put on an existing key returns the old value "B" and replaces it with "B2".
        assertEquals("B", map.put("b", "B2"));
        Collection values = map.values();
        assertTrue(values.contains("B2"));
        assertTrue(values.remove("A"));
        assertFalse(values.remove("A"));
        assertEquals("x", map.getOrDefault("a", "x"));
        assertTrue(values.removeAll(List.of("C")));
        // After A and C are removed, the values come back in the order of keys b and d, both as
        // Object[] and typed String[].
        assertArrayEquals(new Object[] {"B2", "D"}, values.toArray());
        assertArrayEquals(new String[] {"B2", "D"}, values.toArray(new String[0]));
        assertTrue(values.retainAll(List.of("D")));
        assertEquals(List.of("D"), new ArrayList(values));
        Iterator it = values.iterator();
        it.next();
        it.remove();
        assertEquals(0, values.size());
        map.put("e", "E");
        map.clear();
        assertTrue(values.isEmpty());
    }

    @Test
    public void keysWithEqualHashesStayApart() {
        HashArrayMap map = new HashArrayMap();
        // "Aa" and "BB" both have String hashCode 2112, so lookups must compare keys with equals,
        // not by hash alone.
        map.put("Aa", 1);
        map.put("BB", 2);
        map.put(null, 3);
        assertEquals(1, map.getOrDefault("Aa", null));
        assertEquals(2, map.getOrDefault("BB", null));
        assertEquals(3, map.getOrDefault(null, null));
        assertEquals(3, map.size());
    }
}
