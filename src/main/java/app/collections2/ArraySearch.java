package app.collections2;

public final class ArraySearch {
    private ArraySearch() {
    }

    /** Index of key in the first size sorted ints of array, else ~(its insertion point). */
    public static int binarySearch(int size, int key, int[] array) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int value = array[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }
}
