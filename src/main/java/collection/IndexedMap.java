/*
 * Subclasses expose a map as numbered entries with two columns. On top of them, columnToArray
 * copies one column into an array.
 */
package collection;

/** A map seen through entry indices: column 0 holds the keys, column 1 the values. */
public abstract class IndexedMap {

    public abstract int size();

    public abstract Object column(int index, int column);

    /** Index of the first entry holding this value, or -1. */
    public abstract int indexOf(Object value);

    public abstract void removeAt(int index);

    public abstract void clear();

    /**
     * Follows the Collection.toArray(T[]) contract. With size 3 and an array of length 2, a new
     * array of length 3 with the same component type is made. With an array of length 5, slots 0
     * to 2 are filled, slot 3 becomes null, and slot 4 is left as it was.
     */
    public final Object[] columnToArray(int column, Object[] array) {
        int size = size();
        if (array.length < size) {
            array = (Object[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = column(i, column);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}
