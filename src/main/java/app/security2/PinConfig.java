/*
 * Holds pinning settings for one package: a name, certificate hashes, optional entry arrays and an
 * enabled flag. The two-argument constructor stores its values unchecked and sets enabled to true.
 * The copy constructor validates the source's name and hashes, then copies every field. So an
 * instance can be filled freely and then passed to the copy constructor to obtain a validated one.
 */
package app.security2;

import android.util.Base64;

import app.text.StringDecoder;

public final class PinConfig {
    public final String packageName;
    /**
     * These fields are non-final and are not set by the two-argument constructor, so they stay
     * null until assigned.
     */
    public String details;
    public String[] primaryEntries;
    public String[] secondaryEntries;
    public String[] tertiaryEntries;
    public String[][] groupedEntries;
    public String[] additionalEntries;
    public final String[] certificateHashes;
    public boolean enabled;

    /**
     * No validation happens here: a null name or malformed hashes are accepted until the copy
     * constructor checks them.
     */
    public PinConfig(String packageName, String[] certificateHashes) {
        this.enabled = true;
        this.packageName = packageName;
        this.certificateHashes = certificateHashes;
    }

    public PinConfig(PinConfig pinConfig) {
        if (pinConfig.packageName == null) {
            throw new IllegalArgumentException(StringDecoder.decode(StringDecoder.fromHex("FE0CEAF7B8D7DC80AE57B578A070F0F06B45BB4557DAD2DDCAB0424F")));
        }
        String[] strArr = pinConfig.certificateHashes;
        // A null or empty hash array is rejected before the loop, so every config built this way
        // has at least one hash.
        if (strArr == null || strArr.length == 0) {
            throw new IllegalArgumentException(StringDecoder.decode(StringDecoder.fromHex("FE0CEAF7B8D7DC80DE65BF74AF7EFBD92A6BBB174AC094DADCBD5A04C714E4D6D311E9B2BAD1DCC49059A233A572F3D7644DBA4557C7D2E7DEB05D04841FEACBDD1DFD")));
        }
        // Each hash must be Base64 (no wrap) and decode to 32 bytes.
        for (String str : strArr) {
            try {
                // Flag 2 is Base64.NO_WRAP, and each hash must decode to exactly 32 bytes.
                // Example: a 44-character string ending in one '=' decodes to 32 bytes and passes.
                if (Base64.decode(str, 2).length != 32) {
                    throw new IllegalArgumentException(StringDecoder.decode(StringDecoder.fromHex("FE0CEAF7B8D7DC80DE65BF74AF7EFBD92A6BBB174AC094DADCBD5A04C714E4D6D311E9B2B8CCD7909F5FB833A879E3DF6641BA455BC786C1C6F20E248928F7DC9B48")) + str + StringDecoder.decode(StringDecoder.fromHex("8554F3E1FBCDD690DE659E52EC25A0882A5ABB154CCC81D6D1A84F158E33EB85D412BAE6B3C699979751B87AAF70B5DD6F5AAA0C58C091D2CBB90E08897CC7C4C811ACA6F5")));
                }
            } catch (IllegalArgumentException e) {
                // The catch also takes the length exception thrown just above, since it is an
                // IllegalArgumentException too, as well as Base64's own error on bad input. It
                // rethrows a new exception with e as its cause.
                throw new IllegalArgumentException(StringDecoder.decode(StringDecoder.fromHex("FE0CEAF7B8D7DC80DE65BF74AF7EFBD92A6BBB174AC094DADCBD5A04C714E4D6D311E9B2B8CCD7909F5FB833A879E3DF6641BA455BC786C1C6F20E248928F7DC9B48")) + str + StringDecoder.decode(StringDecoder.fromHex("8554F3E1FBCDD690DE5FB8338376E6DB3C1CFE0351DB9F9D")), e);
            }
        }
        this.packageName = pinConfig.packageName;
        // The arrays are assigned by reference, not cloned, so later changes to the source's
        // arrays show up in this copy.
        this.certificateHashes = pinConfig.certificateHashes;
        this.details = pinConfig.details;
        this.primaryEntries = pinConfig.primaryEntries;
        this.secondaryEntries = pinConfig.secondaryEntries;
        this.tertiaryEntries = pinConfig.tertiaryEntries;
        this.groupedEntries = pinConfig.groupedEntries;
        this.additionalEntries = pinConfig.additionalEntries;
        this.enabled = pinConfig.enabled;
    }
}
