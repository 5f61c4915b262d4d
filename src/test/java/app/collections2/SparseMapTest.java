/*
 * Tests SparseMap, an int-keyed map kept in key order: put inserts at the sorted position and
 * append adds at the end. Clone independence, toString with a self-reference, and growth past the
 * first capacity are also checked.
 */
package app.collections2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SparseMapTest {

    @Test
    public void putInAnyOrderAppendCloneAndPrint() {
        SparseMap map = new SparseMap();
        map.put(30, "c");
        map.put(10, "a");
        map.append(40, "d");
        // Appending key 20 after 40 still leaves the keys sorted, as toString shows.
        map.append(20, "b");
        assertEquals("{10=a, 20=b, 30=c, 40=d}", map.toString());
        assertEquals("c", map.getValue(30, null));
        assertEquals(7, map.getValue(25, 7));
        assertEquals("b", map.valueAt(1));
        SparseMap copy = map.clone();
        // Changing the clone leaves the original's value for key 10 as "a".
        copy.put(10, "z");
        assertEquals("a", map.getValue(10, null));
        // A map stored in itself prints as (this Map) instead of recursing.
        map.put(50, map);
        assertEquals("{10=a, 20=b, 30=c, 40=d, 50=(this Map)}", map.toString());
    }

    @Test
    public void growsPastFirstCapacity() {
        SparseMap map = new SparseMap();
        // Puts keys 80, 78, ..., 2 in falling order so each lands at the front; 40 puts and 20
        // appends give 60 entries, key 2 (value 1) first and key 119 last.
        for (int i = 40; i > 0; i--) {
            map.put(i * 2, i);
        }
        for (int i = 100; i < 120; i++) {
            map.append(i, i);
        }
        assertEquals(60, map.size());
        assertEquals(1, map.valueAt(0));
        assertEquals(40, map.getValue(80, null));
        assertEquals(119, map.valueAt(59));
    }
}
