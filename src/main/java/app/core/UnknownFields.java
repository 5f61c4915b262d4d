/*
 * Stores unknown fields in parallel tag and value arrays whose first count slots are in use. Sets
 * made by create accept stores. The shared DEFAULT refuses them. Equality and hashing look only at
 * the used slots, so two sets with the same entries match whatever their array lengths.
 */
package app.core;

import java.util.Arrays;

/** Fields a message's schema does not know: tags and values in arrival order. */
public final class UnknownFields {
    public static final UnknownFields DEFAULT = new UnknownFields(false);

    /**
     * The number of used slots in tags and values; entries past it are ignored by equals and
     * hashCode.
     */
    public int count;
    public int[] tags = new int[0];
    public Object[] values = new Object[0];
    /**
     * -1 means no size is cached; every store resets it, so a cached size never outlives a change.
     */
    public int memoizedSize = -1;
    public boolean isMutable;

    private UnknownFields(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public static UnknownFields create() {
        return new UnknownFields(true);
    }

    public void storeField(int tag, Object value) {
        // DEFAULT is shared, so any store into it throws UnsupportedOperationException.
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        // Each store grows both arrays by exactly one slot, keeping their lengths equal to count
        // afterwards.
        tags = Arrays.copyOf(tags, count + 1);
        values = Arrays.copyOf(values, count + 1);
        tags[count] = tag;
        values[count] = value;
        count++;
        memoizedSize = -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UnknownFields)) {
            return false;
        }
        UnknownFields other = (UnknownFields) obj;
        // Order matters, so tags [8, 16] and [16, 8] are unequal even with the same values.
        return count == other.count && Arrays.equals(tags, 0, count, other.tags, 0, count)
                && Arrays.deepEquals(Arrays.copyOf(values, count), Arrays.copyOf(other.values, count));
    }

    @Override
    public int hashCode() {
        // Mixes count, tags and values using only the first count entries, so sets that are equal
        // also hash alike.
        return (527 + count) * 31 * 31 + Arrays.hashCode(Arrays.copyOf(tags, count)) * 31
                + Arrays.deepHashCode(Arrays.copyOf(values, count));
    }
}
