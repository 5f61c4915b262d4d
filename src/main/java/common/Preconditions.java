/*
 * The checkPositionIndex method accepts any index from 0 to size inclusive, one past the last
 * element, and returns it unchanged. For size 4, index 4 passes, while -1 and 5 throw
 * IndexOutOfBoundsException.
 */
package common;

public final class Preconditions {
    private Preconditions() {
    }

    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + " outside 0.." + size);
        }
        return index;
    }
}
