/*
 * Holds the UTF-8 charset, a shared empty byte array and a long-hash helper. Class loading also
 * runs a bounds check on the empty array, which throws IllegalArgumentException if it fails.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil {
    public static final Charset UTF_8;
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        int length = EMPTY_BYTES.length;
        // Bounds check of the empty buffer, as done when reading from it
        checked: {
            ProtoException exception;
            if (length >= 0) {
                // With length 0 the limit is 0, so both checks pass and control breaks out without
                // building an exception.
                int limit = 0 - 0 + length;
                if (limit >= 0) {
                    if (limit <= Integer.MAX_VALUE) {
                        break checked;
                    }
                    exception = ProtoException.sizeLimitExceeded();
                } else {
                    exception = ProtoException.truncatedMessage();
                }
            } else {
                exception = ProtoException.negativeSize();
            }
            throw new IllegalArgumentException(exception);
        }
    }

    /**
     * XORs the high 32 bits into the low 32 and keeps the low half: 1L<<32 gives 1, and -1L gives
     * 0.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }
}
