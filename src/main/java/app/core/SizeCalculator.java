/*
 * Computes byte lengths on the wire for varints, and for uint32 and bytes fields with their tags.
 */
package app.core;

/** Encoded sizes on the wire. */
public final class SizeCalculator {
    private SizeCalculator() {
    }

    public static int varintSize(int value) {
        int size = 1;
        // Counts 7-bit groups: 127 takes 1 byte and 300 takes 2, and the unsigned shift makes any
        // negative int take 5.
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int uint32FieldSize(int fieldNumber, int value) {
        // The tag is the field number shifted left 3, so field 1 holding 300 costs 1 + 2 = 3
        // bytes.
        return varintSize(fieldNumber << 3) + varintSize(value);
    }

    public static int bytesFieldSize(int fieldNumber, ByteBlock value) {
        // Tag, then length prefix, then the bytes themselves, so field 2 holding 5 bytes costs 1 +
        // 1 + 5 = 7.
        return varintSize(fieldNumber << 3) + varintSize(value.size()) + value.size();
    }
}
