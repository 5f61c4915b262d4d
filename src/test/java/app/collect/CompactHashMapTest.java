/*
 * Tests CompactHashMap through its views: MapViewSet in mode 0 yields entries and in mode 1 keys,
 * and MapValuesView yields values. The views read and write through to the map, and their
 * iterators compare the map's modCount to catch changes made outside them. Entries handed out by
 * iteration stay tied to their key after removals reshuffle the arrays. Further cases grow the map
 * past its first capacity and, with keys that all hash to 1, push it onto a delegate map.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class CompactHashMapTest {

    /**
     * Keys "k0" to "k(n-1)" map to their own index, so every value tells which key it came from.
     */
    private static CompactHashMap mapOf(int n) {
        CompactHashMap map = new CompactHashMap();
        for (int i = 0; i < n; i++) {
            map.put("k" + i, i);
        }
        return map;
    }

    @Test
    public void viewsIterateAndRemoveThroughIterator() {
        CompactHashMap map = mapOf(4);
        Iterator it = new MapViewSet(map, 1).iterator();
        Set seen = new HashSet();
        while (it.hasNext()) {
            Object key = it.next();
            seen.add(key);
            if (key.equals("k1")) {
                // Removing through the iterator mid-walk must neither throw nor skip later keys;
                // seen still ends with all four.
                it.remove();
            }
        }
        assertEquals(Set.of("k0", "k1", "k2", "k3"), seen);
        assertEquals(3, map.size());
        assertFalse(map.containsKey("k1"));
        assertEquals(Set.of(0, 2, 3), new HashSet(new MapValuesView(map)));
        MapViewSet entries = new MapViewSet(map, 0);
        assertTrue(entries.contains(new AbstractMap.SimpleEntry("k2", 2)));
        // Entry removal needs both key and value to match, so a wrong value leaves k2 mapped.
        assertFalse(entries.remove(new AbstractMap.SimpleEntry("k2", 9)));
        assertTrue(entries.remove(new AbstractMap.SimpleEntry("k2", 2)));
        assertTrue(new MapViewSet(map, 1).remove("k0"));
        assertFalse(new MapViewSet(map, 1).remove("k0"));
        assertEquals(Set.of("k3"), new HashSet(new MapViewSet(map, 1)));
    }

    @Test
    public void changeOutsideIteratorThrowsAndModCountSteps32() {
        CompactHashMap map = mapOf(3);
        int before = map.modCount;
        Iterator it = new MapValuesView(map).iterator();
        it.next();
        map.remove("k0");
        // One removal raises modCount by exactly 32, and the live iterator sees the changed count
        // on its next call.
        assertEquals(before + 32, map.modCount);
        try {
            it.next();
            fail();
        } catch (ConcurrentModificationException expected) {
        }
        Iterator fresh = new MapValuesView(map).iterator();
        try {
            // remove before any next has no current element, hence IllegalStateException.
            fresh.remove();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void entrySetValueWritesThroughAfterMove() {
        CompactHashMap map = mapOf(3);
        Map.Entry last = null;
        // Keeps the last entry iterated; the setValue check below returning 2 requires that to be
        // k2.
        for (Object e : new MapViewSet(map, 0)) {
            last = (Map.Entry) e;
        }
        // Removing k0 may relocate k2 within the arrays; setValue must still find k2 by key,
        // return 2 and write 20 into the map's values array.
        map.remove("k0");
        assertEquals(2, last.setValue(20));
        assertEquals(20, map.values()[map.indexOf("k2")]);
        map.remove("k2");
        // With k2 gone, setValue returns null and puts k2 back with the new value, after which the
        // entry prints as k2=5.
        assertNull(last.setValue(5));
        assertTrue(map.containsKey("k2"));
        assertEquals("k2=5", last.toString());
    }

    @Test
    public void growsPastFirstCapacityAndKeepsEveryEntry() {
        CompactHashMap map = mapOf(50);
        assertEquals(50, map.size());
        List values = new ArrayList(new MapValuesView(map));
        assertEquals(50, values.size());
        for (int i = 0; i < 50; i += 7) {
            // Removes k0, k7, ..., k49 (eight keys), each returning its index as value; the next
            // loop checks that only those are missing.
            assertEquals(i, map.remove("k" + i));
        }
        for (int i = 0; i < 50; i++) {
            assertEquals(i % 7 != 0, map.containsKey("k" + i));
        }
        map.clear();
        assertTrue(map.isEmpty());
        // Removing from a cleared map yields null rather than failing.
        assertNull(map.remove("k1"));
    }

    @Test
    public void collidingKeysMoveToDelegate() {
        CompactHashMap map = new CompactHashMap();
        for (int i = 0; i < 12; i++) {
            // Twelve Colliders share hash 1 but differ by id; this many collisions moves the
            // entries to a delegate, while size and the views still report all twelve.
            map.put(new Collider(i), i);
        }
        assertNotNull(map.delegate());
        assertEquals(12, map.size());
        assertEquals(12, new MapViewSet(map, 0).size());
        assertTrue(new MapViewSet(map, 1).remove(new Collider(3)));
        assertEquals(11, map.size());
    }

    private static final class Collider {
        final int id;

        Collider(int id) {
            this.id = id;
        }

        public boolean equals(Object o) {
            return o instanceof Collider && ((Collider) o).id == id;
        }

        public int hashCode() {
            return 1;
        }
    }
}
