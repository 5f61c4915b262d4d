/*
 * Decodes three strings when the class loads and keeps none of them; the class has no members.
 */
package app.auth;

import app.text.StringDecoder;

public final class Strings {
    static {
        StringDecoder.decode(StringDecoder.prepare("D407CCF7A9D0D08B90"));
        StringDecoder.decode(StringDecoder.prepare("D615F4E7BDC2DA908B44B361"));
        StringDecoder.decode(StringDecoder.prepare("D61BFEF7B7"));
    }
}
