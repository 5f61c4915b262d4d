package app.auth;

import app.text.StringDecoder;

/**
 * Decodes its strings once when the class is loaded; the results are not kept.
 */
public final class ScanLabels {
    static {
        // Loading this class decodes these five strings once and discards the results.
        StringDecoder.decode(StringDecoder.fromHex("DA04EADBBFC6D7909750BF76B3"));
        StringDecoder.decode(StringDecoder.fromHex("D811E8E693C2CA8C"));
        StringDecoder.decode(StringDecoder.fromHex("DA18EEF7A9CDD8909740B350A465E1F66B5BB6004D"));
        StringDecoder.decode(StringDecoder.fromHex("D21AE9E6BACFD5858A5FB97D9278E0CC694D"));
        StringDecoder.decode(StringDecoder.fromHex("DA04EAC4BED1CA8D9158"));
    }
}
