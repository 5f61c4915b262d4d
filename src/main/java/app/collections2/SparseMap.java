/*
 * An int-keyed map that keeps its keys in ascending order in one array, with each value at the
 * same index in a second array. Lookups use binary search over the first size slots. A slot
 * holding ABSENT counts as missing and can be reused by put without shifting. When the arrays are
 * full, capacity grows to the first (2^n - 12)/4 that fits, and append is a fast path for keys
 * larger than the current last key.
 */
package app.collections2;

public final class SparseMap implements Cloneable {
    // Marks a slot whose value was removed and may be reused.
    public static final Object ABSENT = new Object();
    /**
     * Number of slots in use. Slots from size up to the array length are spare capacity.
     */
    public int size;
    /**
     * Keys in ascending order. Binary search relies on this order, and both append and put keep
     * it.
     */
    public int[] hashes;
    public Object[] values;

    public SparseMap() {
        int idealInt;
        // Picks the first (2^n - 12) that is at least 40, starting at n = 4. Trace: 4, then 20,
        // then 52, so idealInt is 52 and the initial capacity is 52/4 = 13.
        int i2 = 4;
        while (true) {
            if (i2 < 32) {
                int i3 = (1 << i2) - 12;
                if (40 <= i3) {
                    idealInt = i3;
                    break;
                }
                i2++;
            } else {
                idealInt = 40;
                break;
            }
        }
        int i4 = idealInt / 4;
        this.hashes = new int[i4];
        this.values = new Object[i4];
    }

    public final void append(int i, Object obj) {
        int i2 = this.size;
        // A key at or below the last key cannot be appended at the end without breaking the order,
        // so it goes through put, which searches and inserts.
        if (i2 != 0 && i <= this.hashes[i2 - 1]) {
            put(i, obj);
        } else {
            if (i2 >= this.hashes.length) {
                // The new capacity rounds (size + 1) * 4 up to a (2^n - 12) value. For example,
                // size 13 gives 56; 52 is too small, so 116 is chosen and 116/4 = 29 slots. Past n
                // = 31 the unrounded value is used.
                int idealInt = (i2 + 1) * 4;
                int i4 = 4;
                while (true) {
                    if (i4 < 32) {
                        int i5 = (1 << i4) - 12;
                        if (idealInt <= i5) {
                            idealInt = i5;
                            break;
                        }
                        i4++;
                    } else {
                        break;
                    }
                }
                int i6 = idealInt / 4;
                int[] iArr = new int[i6];
                Object[] objArr = new Object[i6];
                int[] iArr2 = this.hashes;
                System.arraycopy(iArr2, 0, iArr, 0, iArr2.length);
                Object[] objArr2 = this.values;
                System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
                this.hashes = iArr;
                this.values = objArr;
            }
            this.hashes[i2] = i;
            this.values[i2] = obj;
            this.size = i2 + 1;
        }
    }

    @Override // java.lang.Object
    public final SparseMap clone() {
        try {
            SparseMap sparseMap = (SparseMap) super.clone();
            // Both arrays are cloned so that the copy can be changed without affecting the
            // original. The value objects themselves stay shared.
            sparseMap.hashes = this.hashes.clone();
            sparseMap.values = this.values.clone();
            return sparseMap;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final Object getValue(int i, Integer num) {
        Object obj;
        Object obj2;
        int binarySearch = ArraySearch.binarySearch(this.size, i, this.hashes);
        // The default is returned both when the key is not found and when its slot holds ABSENT.
        if (binarySearch < 0 || (obj2 = this.values[binarySearch]) == ABSENT) {
            obj = num;
        } else {
            obj = obj2;
        }
        return obj;
    }

    public final void put(int i, Object obj) {
        int[] iArr = this.hashes;
        int binarySearch = ArraySearch.binarySearch(this.size, i, iArr);
        if (binarySearch >= 0) {
            this.values[binarySearch] = obj;
            return;
        }
        // The code treats the bitwise complement of a negative search result as the insertion
        // index.
        int i2 = ~binarySearch;
        int i3 = this.size;
        // An ABSENT slot at the insertion index can take the new key in place, because the key
        // fits between its neighbours there. In every other case the entries must be shifted.
        if (i2 >= i3 || this.values[i2] != ABSENT) {
            // Growth uses the same rounding as append. For example, size 13 grows to 29 slots.
            if (i3 >= this.hashes.length) {
                int idealInt = (i3 + 1) * 4;
                int i5 = 4;
                while (true) {
                    if (i5 < 32) {
                        int i6 = (1 << i5) - 12;
                        if (idealInt <= i6) {
                            idealInt = i6;
                            break;
                        }
                        i5++;
                    } else {
                        break;
                    }
                }
                int i7 = idealInt / 4;
                int[] iArr2 = new int[i7];
                Object[] objArr = new Object[i7];
                int[] iArr3 = this.hashes;
                System.arraycopy(iArr3, 0, iArr2, 0, iArr3.length);
                Object[] objArr2 = this.values;
                System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
                this.hashes = iArr2;
                this.values = objArr;
            }
            int i8 = this.size;
            int i9 = i8 - i2;
            // Moves the tail one slot right to open index i2. Nothing is moved when inserting at
            // the end.
            if (i9 != 0) {
                int[] iArr4 = this.hashes;
                System.arraycopy(iArr4, i2, iArr4, i2 + 1, i9);
                Object[] objArr3 = this.values;
                System.arraycopy(objArr3, i2, objArr3, i2 + 1, this.size - i2);
            }
            this.hashes[i2] = i;
            this.values[i2] = obj;
            this.size++;
            return;
        }
        // Reuses the ABSENT slot without changing size.
        this.hashes[i2] = i;
        this.values[i2] = obj;
    }

    public final int size() {
        return this.size;
    }

    public final Object valueAt(int i) {
        // Returns the raw slot, which can be the ABSENT marker.
        return this.values[i];
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb;
        if (this.size <= 0) {
            return "{}";
        }
        int i = this.size;
        // About 28 characters per entry is used as an initial guess for the builder's capacity.
        int i3 = i * 28;
        sb = new StringBuilder(i3);
        sb.append('{');
        for (int i4 = 0; i4 < this.size; i4++) {
            if (i4 > 0) {
                sb.append(", ");
            }
            sb.append(this.hashes[i4]);
            sb.append('=');
            Object obj = this.values[i4];
            // A map stored as its own value prints as "(this Map)" instead of calling toString on
            // itself again.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
