/*
 * Pairs one ByteTable with a mutable state field that caches the answer; table() returns the table
 * passed to the constructor.
 */
package app.tasks;

import tables.ByteTable;

/** Asks whether a piece of text can be drawn; state caches the answer (0 unknown, 1 no, 2 yes). */
public final class MeasureRequest {
    public int state;
    private final ByteTable table;

    public MeasureRequest(ByteTable table) {
        this.table = table;
    }

    public ByteTable table() {
        return table;
    }
}
