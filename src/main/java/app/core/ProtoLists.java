/*
 * Holds one shared, immutable, empty repeated-field list, whose size is always 0.
 */
package app.core;

public final class ProtoLists {
    public static final ProtoCollection EMPTY_LIST = new ImmutableArrayList() {
        @Override
        public Object get(int index) {
            // Every index is out of range here, including 0.
            throw new IndexOutOfBoundsException("index " + index + " in an empty list");
        }

        @Override
        public int size() {
            return 0;
        }
    };

    private ProtoLists() {
    }
}
