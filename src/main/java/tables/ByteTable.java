/*
 * Resolves the field offsets of one table in a flat buffer through that table's vtable.
 */
package tables;

import java.nio.ByteBuffer;

/** A table in a flat buffer: fields are found through the vtable before position. */
public class ByteTable {
    public Object buffer;
    public int position;

    public ByteTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** The offset of the field at this vtable offset, from position; 0 when the table lacks it. */
    public int offset(int vtableOffset) {
        ByteBuffer bytes = (ByteBuffer) buffer;
        // The int at position is the distance back to the vtable; for example, 8 stored at
        // position 8 puts the vtable at 0. The vtable's first short is its size in bytes, and any
        // offset at or past that size returns 0.
        int vtable = position - bytes.getInt(position);
        return vtableOffset < bytes.getShort(vtable) ? bytes.getShort(vtable + vtableOffset) : 0;
    }
}
