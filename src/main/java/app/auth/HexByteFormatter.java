/*
 * Function object that narrows a number to a byte and formats it with a fixed pattern.
 * PackageScanTask uses it as the per-byte transform when it joins a file digest into one string.
 */
package app.auth;

import checks.Checks;
import app.collections.LambdaBase;
import app.text.StringDecoder;
import callbacks.ChannelCallback;

import java.util.Arrays;

public final class HexByteFormatter extends LambdaBase implements ChannelCallback {
    public static final HexByteFormatter FORMATTER = new HexByteFormatter(1);

    public HexByteFormatter(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is narrowed to a byte first, so 300 becomes 44 before it is formatted.
        String format = String.format(StringDecoder.decode(StringDecoder.parse("9E44A8EA")), Arrays.copyOf(new Object[]{Byte.valueOf(((Number) obj).byteValue())}, 1));
        Checks.checkNotNull(format, StringDecoder.decode(StringDecoder.parse("DD1BE8FFBAD79190965FA53FE13DF4CC6D5BF7")));
        return format;
    }
}
