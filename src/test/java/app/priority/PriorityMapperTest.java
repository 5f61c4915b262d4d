/*
 * Checks that PriorityMapper maps DEFAULT, VERY_LOW and HIGHEST to 0, 1 and 2 and back again, and
 * that any other integer, such as 3, is refused with an IllegalArgumentException whose message
 * includes the value.
 */
package app.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import transport.Priority;

@RunWith(RobolectricTestRunner.class)
public class PriorityMapperTest {

    @Test
    public void mapsBothWaysAndRejectsOthers() {
        // The array index is the expected integer, so one loop checks both directions.
        Priority[] order = {Priority.DEFAULT, Priority.VERY_LOW, Priority.HIGHEST};
        for (int i = 0; i < order.length; i++) {
            assertEquals(i, PriorityMapper.priorityToInt(order[i]));
            assertEquals(order[i], PriorityMapper.intToPriority(i));
        }
        try {
            PriorityMapper.intToPriority(3);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Unknown Priority for value 3", e.getMessage());
        }
    }
}
