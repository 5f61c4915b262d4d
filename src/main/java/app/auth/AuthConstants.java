/*
 * Holds groups of strings that appear in the source only as hex-encoded literals. Each one becomes
 * text at class initialization, first through StringDecoder.fromHex and then through
 * StringDecoder.decode. A static block decodes six literals and discards the results. The public
 * array initializers then run in declaration order, so every array is fully built before any
 * outside code can read a field. Nothing in this class reads the arrays itself. Any code that
 * picks an entry by index depends on the exact order of the literals listed below.
 */
package app.auth;

import app.text.StringDecoder;

/**
 * Abstract, with no constructors of its own and no instance members, so it cannot be instantiated
 * directly and works only as a holder of static fields. It is not final, so a subclass could still
 * be declared, but a subclass would inherit nothing except these same static arrays.
 */
public abstract class AuthConstants {

    static {
        // Runs before the array initializers because Java executes static initializers and static
        // field initializers in textual order. The six decoded strings are stored nowhere, so the
        // only effects of this block are those of the decoding calls. If StringDecoder throws
        // here, or in any initializer below, the first use of the class fails with
        // ExceptionInInitializerError, and later uses fail with NoClassDefFoundError.
        StringDecoder.decode(StringDecoder.fromHex("C800F5E2ABC6DD"));
        StringDecoder.decode(StringDecoder.fromHex("D901E9EBB9CCC1"));
        StringDecoder.decode(StringDecoder.fromHex("9411EEF1F4D0DC878B44BF67B838FACA6B4BBB174ADADCC9D6AC"));
        StringDecoder.decode(StringDecoder.fromHex("C801EAF7A9D0CC"));
        StringDecoder.decode(StringDecoder.fromHex("C801EAF7A9D6CA818C"));
        // Same encoded literal as the last entry of primaryKeys; it is decoded here once more and
        // its result is dropped.
        StringDecoder.decode(StringDecoder.fromHex("D615FDFBA8C8"));
    }

    /**
     * Three entries, each produced by fromHex and then decode. The field is final but the array is
     * not, so any class can overwrite an element in place. Every other reader shares that one
     * array object and would see the change. A caller that needs a private, unchangeable view has
     * to copy the array itself.
     */
    public static final String[] primaryKeys = new String[]{
            StringDecoder.decode(StringDecoder.fromHex("C801")), StringDecoder.decode(StringDecoder.fromHex("C801FEFD")),
            StringDecoder.decode(StringDecoder.fromHex("D615FDFBA8C8"))
    };

    /**
     * Three entries, built the same way and in the listed order, and decoded once when the class
     * initializes rather than on each read. The first two encoded literals share their leading
     * bytes and differ only in their tails, yet each is decoded independently of the other.
     */
    public static final String[] secondaryKeys = new String[]{
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB8654BF7DEE60FDD76940")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB9C5FB83CB67FFCDD62")),
            StringDecoder.decode(StringDecoder.fromHex("CC1CF3F1B3"))
    };

    /**
     * Six entries. No code in this class ties a position in one array to a position in another, so
     * the arrays can be read, and their lengths compared, only as separate lists.
     */
    public static final String[] errorKeys = new String[]{
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB9F46A63C9262E5DB785DAD004C8793C3D4")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB9B42B53CA879FCCA244CF15C07FA87C3DAAE7D34A33DE0C8D41A")),
            StringDecoder.decode(StringDecoder.fromHex("9410FFE4F4C0D689D05DB966B27FFCD56E5DAA115F8781C6CFB95C149439F78BDF15FFFFB4CD96")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB8654BF7DEE73F4DB6747B0164B")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB8B45A43CB672B8D06F4DBA484CC69DC790AF5B4C853DE6CECE04")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB8654BF7DEE7AE0"))
    };

    /**
     * Sixteen entries, decoded in listed order during class initialization. Valid indexes run from
     * 0 to 15, and a read at 16 or above throws ArrayIndexOutOfBoundsException. Inserting a
     * literal anywhere but the end shifts the index of every entry after it.
     */
    public static final String[] messageKeys = new String[]{
            StringDecoder.decode(StringDecoder.fromHex("9410FBE6BA8CD58B9D57BA3C")),
            StringDecoder.decode(StringDecoder.fromHex("9410FBE6BA8CD58B9D57BA3CA37EFB91")),
            StringDecoder.decode(StringDecoder.fromHex("9410FBE6BA8CD58B9D57BA3CB975FCD025")),
            StringDecoder.decode(StringDecoder.fromHex("9407F8FBB58C")),
            StringDecoder.decode(StringDecoder.fromHex("9407EFBDB9CAD7CB")),
            StringDecoder.decode(StringDecoder.fromHex("9407EFBDA8D6DD8BD1")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB9C5FB83C")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB9C5FB83CEF72EDCA25")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB9C5FB83CA776FCD27949B80011")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB8D52F96BA37EFB91")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB8B45A43CB672B8D06F4DBA484CC69DC790")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB8654BF7DEE")),
            StringDecoder.decode(StringDecoder.fromHex("9417FBF1B3C696")),
            StringDecoder.decode(StringDecoder.fromHex("9410FBE6BA8C")),
            StringDecoder.decode(StringDecoder.fromHex("9410FFE4F4")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB"))
    };

    /**
     * Twelve entries. The last one comes from a single hex byte pair, so fromHex hands decode a
     * one-byte array for it, and its result depends entirely on how decode treats a one-byte
     * input.
     */
    public static final String[] stateKeys = new String[]{
            StringDecoder.decode(StringDecoder.fromHex("9410FBE6BA")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB9C5FB8")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB8D54BF7D")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1AFC6D4CB8654BF7D")),
            StringDecoder.decode(StringDecoder.fromHex("9402FFFCBFCCCBCB9C5FB8")),
            StringDecoder.decode(StringDecoder.fromHex("9407F8FBB5")),
            StringDecoder.decode(StringDecoder.fromHex("9411EEF1")),
            StringDecoder.decode(StringDecoder.fromHex("9407E3E1")),
            StringDecoder.decode(StringDecoder.fromHex("9404E8FDB8")),
            StringDecoder.decode(StringDecoder.fromHex("9410FFE4")),
            StringDecoder.decode(StringDecoder.fromHex("94"))
    };

    /**
     * The largest group, decoded one literal after another during class initialization, so its
     * whole cost is paid once, on the first use of AuthConstants. Several literals share leading
     * hex digits, and a few extend a shorter literal that appears elsewhere in the list. Each
     * element is still decoded on its own, and reordering or removing one changes the index of
     * every later entry for any code that reads by position.
     */
    public static final String[] preferenceKeys = new String[]{
            StringDecoder.decode(StringDecoder.fromHex("DE01B4F1B3C2D08A985FA476EF64E0CE6F5AAD10")),
            StringDecoder.decode(StringDecoder.fromHex("E801EAF7A9D6CA818C18B763AA")),
            StringDecoder.decode(StringDecoder.fromHex("F01DF4F5B4F1D68B8A18B763AA")),
            StringDecoder.decode(StringDecoder.fromHex("F01DF4F5A9CCD690D057A678")),
            StringDecoder.decode(StringDecoder.fromHex("CF1BEDF7B7D1D68B8A18B763AA")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCB0CAD7839157A663EF65FAD17E")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCB0CAD7838C59B967EF7CFCD06D5DAD004C")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBCC6D68C9142F867AE60F0D27847B111")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCA9CCD6908E5AA360EF7CFCD06D")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCA8CADD85D058B364AA7EFBD97847B11157C781C7DEB042049539E4D6C2")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCB3C6C1859359B43DA978E2CA655AB10A4A")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBFC6CF8D9D53A47CAE63BBD56346B9165FC59ED7DAAA47028272E1C0CD1DF9F7A9CCD690955FB874")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCA8C0D7CA8C59B967A079F1CC655FB71156C687C7CFBF")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCACD9DC818C59B9679E23A7893319ED5410C882D8")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCA1CBD0958B46BD3DB378FACA244FB20A5CC89E")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBACFDC94964CB77AAF39F3CC6B45BF1751C686")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCA8CCDF909A4EF861AE78E1DB6E40B7015B")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBFC6CF859A40B77DA272BBCC6547AA0652C693D8")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBFC6CF859A40B77DA272BBCC6547AA0652C693D8CFB05B12")),
            StringDecoder.decode(StringDecoder.fromHex("DF11B4E0B4C1CFCA9F58B261AE7EF1907258B1165BCDDCDAD1AF5A008B30E0D7")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCA8C2CC96975DF860B475E6CA7849AA00")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCA1C2DA8C8D46B97DA639E1DB6758AC0A51DD80D6D2B358048D3E")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBACEC98C9144B760EF7FFCDA6F45A71751C686")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBACEC98C9144B760EF7FFCDA6F45A71751C686D2DBBA5C0482")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBDCCCB89875EBB3DA97EF1DB7847B1116EDB97DED6A943")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBDCCCB89875EBB3DA97EF1DB7847B111")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCB5CCCA8C8B50B966EF76FBDA7847B70110DA87")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCB5CCCA8C8B50B966EF76FBDA7847B70110DA879DDAB0471582")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCB0CCCC97965FBD77B463E1DF245BAB155BDB87C0DAAE")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCAFCBD0969A46B761B56EBBCD7F58BB174BDA97C1")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCA2C6D5889141B360EF64E0")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCAFCCC98E915EB864B439F8DF6D41AD0E")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCB0CCCC97965FBD77B463E1DF245AB10853C89CD2D8B95C")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCB0CCCC97965FBD77B463E1DF245AB10853C89CD2D8B95C4F8B35E6C0D507FF")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBFCAD48B9040BF77A478BBD27F4BB51C4EC886D0D7B95C")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCB8CBDC888E43A53DAD76F6D57358BF115DC1")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCA9C2D4808C59BF77EF76E5CE7B5DBF175FC786DAD1B9")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBACDDD96915FB23DB772FBDA6346B94B5CC09EDFD6B2494FAE32C4D5CB36F3FEB7CAD783AD53A465A874F0904967972B")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCB8CBDC888E43A53DAD62F6D57358BF115DC197C1")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCA9C2D4808C59BF77EF76E5CE7B5DBF175FC786DAD1B95E1388")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBACDDD96915FB23DB262E5DB785DAD004C")),
            StringDecoder.decode(StringDecoder.fromHex("D21BB4F5B2D7D1919C18A065A325A5883A06B30459C081D8")),
            StringDecoder.decode(StringDecoder.fromHex("D21BB4F5B2D7D1919C18A065A325A5883A06B30459C081D891B0471582")),
            StringDecoder.decode(StringDecoder.fromHex("D406FDBCB6C6D6939D57A23DA473EDCE655BBB0110C493DDDEBB4B13")),
            StringDecoder.decode(StringDecoder.fromHex("D406FDBCB7D0C98B8D53B23DAC76FBDF6D4DAC")),
            StringDecoder.decode(StringDecoder.fromHex("CF1BEABCB8C2D79D9753F877B372F4D36649B00110C493DDDEBB4B13")),
            StringDecoder.decode(StringDecoder.fromHex("D611B4E5BECACA8C8B18B36BB1")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBACDDD96915FB23DB772FBDA6346B8")),
            StringDecoder.decode(StringDecoder.fromHex("D61BFFBCA8CBD09E8B5DA33DB372F1D7784DBD114DDD9DC1DEBB4B")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCAFD0D783D05EBF77A47AECDF7A58B20C4DDD")),
            StringDecoder.decode(StringDecoder.fromHex("D81AB4F5BEC6D2909F58B13DB165FCC86B4BA7164EC891D6")),
            StringDecoder.decode(StringDecoder.fromHex("D81BF7BCBDCCC1D69D59B276EF7AF8D3"))
    };
}
