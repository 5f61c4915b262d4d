/*
 * Tests IndexedListIterator, a read-only list iterator built from a size and a start cursor, whose
 * subclass supplies get(index); over adapts any List to it. Walking in both directions, rejection
 * of out-of-range starts and rejection of every modifying call are checked.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

public class IndexedListIteratorTest {

    private static IndexedListIterator over(List list, int start) {
        return new IndexedListIterator(list.size(), start) {
            public Object get(int index) {
                return list.get(index);
            }
        };
    }

    @Test
    public void walksForwardAndBack() {
        // Start 1 puts the cursor before "b", so next gives b then c; previousIndex is then 2 and
        // previous walks back c, b, a.
        IndexedListIterator it = over(List.of("a", "b", "c"), 1);
        assertEquals("b", it.next());
        assertEquals("c", it.next());
        assertFalse(it.hasNext());
        assertEquals(2, it.previousIndex());
        assertEquals("c", it.previous());
        assertEquals("b", it.previous());
        assertEquals("a", it.previous());
        assertFalse(it.hasPrevious());
    }

    @Test
    public void rejectsStartOutsideRangeAndChanges() {
        // For size 3 the valid starts are 0 to 3 inclusive, so -1 and 4 both throw.
        for (int start : new int[] {-1, 4}) {
            try {
                over(List.of("a", "b", "c"), start);
                fail();
            } catch (IndexOutOfBoundsException expected) {
            }
        }
        IndexedListIterator it = over(List.of("a"), 0);
        // add, set and remove each throw UnsupportedOperationException regardless of cursor
        // position.
        for (Runnable change : new Runnable[] {() -> it.add("x"), () -> it.set("x"), it::remove}) {
            try {
                change.run();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
    }
}
