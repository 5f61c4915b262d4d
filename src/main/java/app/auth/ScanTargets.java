package app.auth;

import app.text.StringDecoder;

/**
 * Decodes its strings once when the class is loaded; the results are not kept.
 */
public final class ScanTargets {

    static {
        // Loading this class decodes each of these fourteen strings once and discards the results.
        // An entry added here is not kept anywhere.
        StringDecoder.decode(StringDecoder.fromHex("C811F9E7A9CACD9D"));
        StringDecoder.decode(StringDecoder.fromHex("D91DF5FFBED7CB8D9D45"));
        StringDecoder.decode(StringDecoder.fromHex("D303D8F3B8C8DC80B553AF70A976FCD0"));
        StringDecoder.decode(StringDecoder.fromHex("D207DBF6B9E6D7859C5AB377"));
        StringDecoder.decode(StringDecoder.fromHex("D315E9D5B4CCDE889B7BB971A87BF0ED6F5AA80C5DCC81"));
        StringDecoder.decode(StringDecoder.fromHex("D315E9DAAEC2CE81977BB971A87BF0ED6F5AA80C5DCC81"));
        StringDecoder.decode(StringDecoder.fromHex("C811F9E7A9CACD9DAE57A270A9"));
        StringDecoder.decode(StringDecoder.fromHex("D901F3FEBFF0DC889758A36B9165FACE6F5AAA1C"));
        StringDecoder.decode(StringDecoder.fromHex("D91BF5E688C6D58D9043AE43B378E5DB785CA7"));
        StringDecoder.decode(StringDecoder.fromHex("C811F6FBB5D6C1A99152B3"));
        StringDecoder.decode(StringDecoder.fromHex("C811F6FBB5D6C1A19050B961A272F8DB645C980C52CCB1DCD1A84B0F93"));
        StringDecoder.decode(StringDecoder.fromHex("C811F6FBB5D6C1A19057B47FA473C7DB6C44BB064A"));
        StringDecoder.decode(StringDecoder.fromHex("C811F6FBB5D6C1A19050B961A272F1EC6F4EB2005DDD"));
        StringDecoder.decode(StringDecoder.fromHex("C811F6FBB5D6C1B48C59A676B363FCDB79"));
    }
}
