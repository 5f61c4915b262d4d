/*
 * Reads the blob in column 0 of each row and concatenates the blobs into one byte array, in row
 * order.
 */
package common;

import android.database.Cursor;

import eventstore.EventStoreOperation;

import java.io.ByteArrayOutputStream;

/** Kind 17: joins the first column's blobs of every row, in row order. */
public final class CursorFunction implements EventStoreOperation {
    public final int kind;

    public CursorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object target) {
        Cursor cursor = (Cursor) target;
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        // Moves forward from the cursor's current position, so rows it has already passed are
        // skipped. The cursor is left open at its end, and a cursor with no rows gives an empty
        // array.
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            joined.write(chunk, 0, chunk.length);
        }
        return joined.toByteArray();
    }
}
