/*
 * Fixed string tables, every entry produced by decoding a hex literal with StringDecoder when the
 * class initializes. Java runs the static block first and then the array initializers in the order
 * written, so the tables decode their literals again after the block. Many literals recur across
 * tables, so one decoded value can sit in several arrays, and editing it in one array leaves the
 * others unchanged. An exception from any decode here makes class initialization fail, and later
 * uses of the class then fail too.
 */
package app.auth;

import app.text.StringDecoder;

public abstract class SecurityConstants {

    // Decoded once when the class loads; the results are not kept.
    static {
        // Several literals in this block, such as FF06F5FBBF97E1 and DA1AFEEB, reappear in the
        // tables below, where they are decoded a second time.
        StringDecoder.decode(StringDecoder.fromHex("FF06F5FBBF97E1"));
        StringDecoder.decode(StringDecoder.fromHex("CF00CCDF84EBDD969F51B97D"));
        StringDecoder.decode(StringDecoder.fromHex("DC11F4F7A9CADA"));
        StringDecoder.decode(StringDecoder.fromHex("DC11F4F7A9CADABB860EE0"));
        StringDecoder.decode(StringDecoder.fromHex("C810F1"));
        StringDecoder.decode(StringDecoder.fromHex("DC1BF5F5B7C6E6979A5D"));
        StringDecoder.decode(StringDecoder.fromHex("DA1AFEEB"));
        StringDecoder.decode(StringDecoder.fromHex("DC1BF6F6BDCACA8C"));
        StringDecoder.decode(StringDecoder.fromHex("C901F4FCB2CDDE"));
        StringDecoder.decode(StringDecoder.fromHex("DA06F7"));
        StringDecoder.decode(StringDecoder.fromHex("CD16F5EAE395"));
        StringDecoder.decode(StringDecoder.fromHex("CD16F5EAE395C9"));
        StringDecoder.decode(StringDecoder.fromHex("8A5AAABCEB8D89"));
        StringDecoder.decode(StringDecoder.fromHex("C34CAC"));
        StringDecoder.decode(StringDecoder.fromHex("C34CACCDED97"));
        StringDecoder.decode(StringDecoder.fromHex("CE1AFEF7BDCAD7819A"));
        StringDecoder.decode(StringDecoder.fromHex("F51BE2B28BCFD89D9B44"));
        StringDecoder.decode(StringDecoder.fromHex("8A41AFA7EE9188D1CB"));
        StringDecoder.decode(StringDecoder.fromHex("834DAAA3EF9289D7CC07E722F02FA08F3A1FEC55"));
        StringDecoder.decode(StringDecoder.fromHex("8845AAA0ED9389D4CE06E623F127A5"));
        StringDecoder.decode(StringDecoder.fromHex("8A41AFA7E9928ED1CE02EF"));
        StringDecoder.decode(StringDecoder.fromHex("D51BE2"));
        StringDecoder.decode(StringDecoder.fromHex("F918EFF788D7D8879545"));
        StringDecoder.decode(StringDecoder.fromHex("CD16F5EAA8C5"));
        StringDecoder.decode(StringDecoder.fromHex("D30DEAF7A9D5D0979144"));
    }

    /**
     * Ten entries. All five tags of the thirteenth checkRules rule (DC1BF5F5B7C6E6979A5D,
     * FF06F5FBBF97E1, CD16F5EAE395C9, C810F1CDA39B8F and C810F1CDBCCCD6839253) are also in this
     * array. Changing one of those literals here does not change that rule.
     */
    public static final String[] TAMPER_PATHS = {
            StringDecoder.decode(StringDecoder.fromHex("DC1BF5F5B7C6E6979A5D")),
            StringDecoder.decode(StringDecoder.fromHex("C810F1")),
            StringDecoder.decode(StringDecoder.fromHex("D51BE2")),
            StringDecoder.decode(StringDecoder.fromHex("FF06F5FBBF97E1")),
            StringDecoder.decode(StringDecoder.fromHex("CF00CCDF84EBDD969F51B97D")),
            StringDecoder.decode(StringDecoder.fromHex("DA1AFEEB")),
            StringDecoder.decode(StringDecoder.fromHex("CD16F5EAE395C9")),
            StringDecoder.decode(StringDecoder.fromHex("C810F1CDA39B8F")),
            StringDecoder.decode(StringDecoder.fromHex("C810F1CDBCCCD68392538963A978FBDB5550E653")),
            StringDecoder.decode(StringDecoder.fromHex("C810F1CDBCCCD6839253"))
    };

    /**
     * Five entries, each also in buildTags in the same relative order; buildTags adds three more.
     */
    public static final String[] packageNames = {
            StringDecoder.decode(StringDecoder.fromHex("DA1AFEEB")),
            StringDecoder.decode(StringDecoder.fromHex("D51BE2")),
            StringDecoder.decode(StringDecoder.fromHex("CE1AF1FCB4D4D7")),
            StringDecoder.decode(StringDecoder.fromHex("FC11F4EBB6CCCD8D9158")),
            StringDecoder.decode(StringDecoder.fromHex("EF1DFBFCAFCAD88AA87B"))
    };

    /**
     * Two entries; neither literal is decoded anywhere else in this class.
     */
    public static final String[] certHashes = {
            StringDecoder.decode(StringDecoder.fromHex("9407FEF1BAD1DDCB895FB877AE60E691485BAA3656C880D6DB9A410D8339F7")),
            StringDecoder.decode(StringDecoder.fromHex("9419F4E6F4D4D08A9A59A160EE55E6CA5940BF175BCDB4DCD3B84B13"))
    };

    /**
     * Eight entries: the five of packageNames plus DC11F4F7A9CADA, DC11F4F7A9CADABB860EE0 and
     * F63DCE. F63DCE occurs in no other table.
     */
    public static final String[] buildTags = {
            StringDecoder.decode(StringDecoder.fromHex("DA1AFEEB")),
            StringDecoder.decode(StringDecoder.fromHex("D51BE2")),
            StringDecoder.decode(StringDecoder.fromHex("DC11F4F7A9CADA")),
            StringDecoder.decode(StringDecoder.fromHex("DC11F4F7A9CADABB860EE0")),
            StringDecoder.decode(StringDecoder.fromHex("CE1AF1FCB4D4D7")),
            StringDecoder.decode(StringDecoder.fromHex("FC11F4EBB6CCCD8D9158")),
            StringDecoder.decode(StringDecoder.fromHex("F63DCE")),
            StringDecoder.decode(StringDecoder.fromHex("EF1DFBFCAFCAD88AA87B"))
    };

    /**
     * Nine entries. Three of the four mountPoints literals are here too; the one missing is
     * CD16F5EAE395. The last entry, DC11F4F7A9CADABB860EE04CF723, occurs in no other table.
     */
    public static final String[] systemFiles = {
            StringDecoder.decode(StringDecoder.fromHex("DC11F4F7A9CADA")),
            StringDecoder.decode(StringDecoder.fromHex("DC11F4F7A9CADABB860EE0")),
            StringDecoder.decode(StringDecoder.fromHex("DA1AFEEB")),
            StringDecoder.decode(StringDecoder.fromHex("CF00CCDF84EBDD969F51B97D")),
            StringDecoder.decode(StringDecoder.fromHex("FF06F5FBBF97E1")),
            StringDecoder.decode(StringDecoder.fromHex("D51BE2")),
            StringDecoder.decode(StringDecoder.fromHex("C810F1")),
            StringDecoder.decode(StringDecoder.fromHex("CD16F5EAE395C9")),
            StringDecoder.decode(StringDecoder.fromHex("DC11F4F7A9CADABB860EE04CF723"))
    };

    /**
     * Seven entries. The last three literals are identical to the last three of magiskPaths, and
     * editing one array leaves the other unchanged.
     */
    public static final String[] rootBinaries = {
            StringDecoder.decode(StringDecoder.fromHex("C810F1")),
            StringDecoder.decode(StringDecoder.fromHex("DC1BF5F5B7C6E6979A5D")),
            StringDecoder.decode(StringDecoder.fromHex("FF06F5FBBF97E1")),
            StringDecoder.decode(StringDecoder.fromHex("DA1AFEEB")),
            StringDecoder.decode(StringDecoder.fromHex("FA1AFEE0B4CADDC4AD729D33A362FCD27E08B80A4C898A8B89831855")),
            StringDecoder.decode(StringDecoder.fromHex("FA1AFEE0B4CADDC4AD729D33A362FCD27E08B80A4C898A8B89")),
            StringDecoder.decode(StringDecoder.fromHex("FE19EFFEBAD7D696"))
    };

    /**
     * Seven entries, ending with the same three literals as rootBinaries. DC1BF6F6BDCACA8C and
     * CD16F5EAE395 also serve as tags in several checkRules rules.
     */
    public static final String[] magiskPaths = {
            StringDecoder.decode(StringDecoder.fromHex("DC1BF6F6BDCACA8C")),
            StringDecoder.decode(StringDecoder.fromHex("D51BE2")),
            StringDecoder.decode(StringDecoder.fromHex("CD16F5EAE395")),
            StringDecoder.decode(StringDecoder.fromHex("CF00CCDF84DB81D2")),
            StringDecoder.decode(StringDecoder.fromHex("FA1AFEE0B4CADDC4AD729D33A362FCD27E08B80A4C898A8B89831855")),
            StringDecoder.decode(StringDecoder.fromHex("FA1AFEE0B4CADDC4AD729D33A362FCD27E08B80A4C898A8B89")),
            StringDecoder.decode(StringDecoder.fromHex("FE19EFFEBAD7D696"))
    };

    /**
     * Three entries, none shared with another table or with the static block.
     */
    public static final String[] debugNames = {
            StringDecoder.decode(StringDecoder.fromHex("8B44AAA2EB9389D4CE06E623F127A5")),
            StringDecoder.decode(StringDecoder.fromHex("DE46ABAAE8908BD7CB54E076A471A48E")),
            StringDecoder.decode(StringDecoder.fromHex("8B45A8A1EF968FD3C60FE721F223A0"))
    };

    /**
     * Three entries, and only D51BE2 is shared with other tables. The trailing comma after the
     * last entry adds no element.
     */
    public static final String[] dangerousApps = {
            StringDecoder.decode(StringDecoder.fromHex("D51BE2")),
            StringDecoder.decode(StringDecoder.fromHex("CD16F5EA")),
            StringDecoder.decode(StringDecoder.fromHex("C810F1CDBCD3D18B9053")),
    };

    /**
     * Four entries, all also decoded in the static block.
     */
    public static final String[] mountPoints = {
            StringDecoder.decode(StringDecoder.fromHex("DC11F4F7A9CADA")),
            StringDecoder.decode(StringDecoder.fromHex("DA1AFEEB")),
            StringDecoder.decode(StringDecoder.fromHex("CF00CCDF84EBDD969F51B97D")),
            StringDecoder.decode(StringDecoder.fromHex("CD16F5EAE395"))
    };

    /**
     * A single entry, also decoded in the static block but in no other table.
     */
    public static final String[] hookNames = {
            StringDecoder.decode(StringDecoder.fromHex("8845AAA0ED9389D4CE06E623F127A5"))
    };

    /**
     * Two entries, C34CAC and DA06F7, both also decoded in the static block.
     */
    public static final String[] emulatorProps = {
            StringDecoder.decode(StringDecoder.fromHex("C34CAC")),
            StringDecoder.decode(StringDecoder.fromHex("DA06F7"))
    };

    /**
     * Eighteen rules, each a decoded label paired with an array of decoded tags. The first six all
     * carry the single tag C901F4FCB2CDDE. The next seven carry one to five tags each. The last
     * five pass null instead of an array, so anything that walks a rule's tags has to allow for
     * null. Tag arrays are built inline, so a literal listed in several rules, such as
     * DC1BF6F6BDCACA8C in four of them, is decoded once per rule.
     */
    public static final LabeledTags[] checkRules = new LabeledTags[]{
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("D21AF3E6F5D0CF87D051B5769E71E6E16747B00C4AC680")), new String[]{StringDecoder.decode(StringDecoder.fromHex("C901F4FCB2CDDE"))}),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("D21AF3E6F5D0CF87D052B37EB172E3DB645CB20A59")), new String[]{StringDecoder.decode(StringDecoder.fromHex("C901F4FCB2CDDE"))}),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("D21AF3E6F5D0CF87D052A37EB17EE5DD6647B9")), new String[]{StringDecoder.decode(StringDecoder.fromHex("C901F4FCB2CDDE"))}),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("D21AF3E6F5D0CF87D052A37EB17BFAD96949AA")), new String[]{StringDecoder.decode(StringDecoder.fromHex("C901F4FCB2CDDE"))}),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("D21AF3E6F5D0CF87D052A37EB17BFAD96949AA485BCF81")), new String[]{StringDecoder.decode(StringDecoder.fromHex("C901F4FCB2CDDE"))}),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("D21AF3E6F5D0CF87D050BF7FA47AFAD0")), new String[]{StringDecoder.decode(StringDecoder.fromHex("C901F4FCB2CDDE"))}),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("C91BB4F4BAC0CD8B8C4FA276B263")), new String[]{StringDecoder.decode(StringDecoder.fromHex("CF06EFF7")), StringDecoder.decode(StringDecoder.fromHex("8A")), StringDecoder.decode(StringDecoder.fromHex("C2"))}),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("C91BB4FABAD1DD939F44B33DB77EE7CA7F49B23A5ACC84DADCB9")), new String[]{StringDecoder.decode(StringDecoder.fromHex("CD16F5EAE395")), StringDecoder.decode(StringDecoder.fromHex("DC17FFCDA39B8F"))}),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("C91BB4F9BED1D7819218B77DA565FAD76E4AB10A4A879AD2CDB859009539")), new String[]{StringDecoder.decode(StringDecoder.fromHex("DC1BF6F6BDCACA8C")), StringDecoder.decode(StringDecoder.fromHex("CD16F5EAE395")), StringDecoder.decode(StringDecoder.fromHex("C915F4F1B3D6")), StringDecoder.decode(StringDecoder.fromHex("DC17FFCDA39B8F"))}),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("C91BB4FABAD1DD939F44B3")), new String[]{StringDecoder.decode(StringDecoder.fromHex("DC1BF6F6BDCACA8C")), StringDecoder.decode(StringDecoder.fromHex("CD16F5EAE395")), StringDecoder.decode(StringDecoder.fromHex("C915F4F1B3D6"))}),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("C91BB4FABAD1DD939F44B33DA062F1D76506AE1757C493C1C6")), new String[]{StringDecoder.decode(StringDecoder.fromHex("DC1BF6F6BDCACA8C"))}),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("C91BB4F0B4CCCDCA9657A477B676E7DB")), new String[]{StringDecoder.decode(StringDecoder.fromHex("DC1BF6F6BDCACA8C")), StringDecoder.decode(StringDecoder.fromHex("CD16F5EAE395")), StringDecoder.decode(StringDecoder.fromHex("DC17FFCDA39B8F")), StringDecoder.decode(StringDecoder.fromHex("C915F4F1B3D6"))}),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("C91BB4F0AECAD580D046A47CA562F6CA")), new String[]{StringDecoder.decode(StringDecoder.fromHex("DC1BF5F5B7C6E6979A5D")), StringDecoder.decode(StringDecoder.fromHex("FF06F5FBBF97E1")), StringDecoder.decode(StringDecoder.fromHex("CD16F5EAE395C9")), StringDecoder.decode(StringDecoder.fromHex("C810F1CDA39B8F")), StringDecoder.decode(StringDecoder.fromHex("C810F1CDBCCCD6839253"))}),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("D21AF3E6F5D0CF87D040B47CB92FA393794DAA104E")), null),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("CA11F7E7F5D0DFCA9857BD769E74F4D36F5ABF")), null),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("D21AF3E6F5D0CF87D051B97FA571FCCD6205B20A59CA93C7")), null),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("D21AF3E6F5D0CF87D051B97FA571FCCD6205AD004ADC82")), null),
            new LabeledTags(StringDecoder.decode(StringDecoder.fromHex("D21AF3E6F5D0CF87D047B37EB473")), null)
    };
}
