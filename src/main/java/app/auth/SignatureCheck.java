/*
 * Verifies the installed package's signing certificates against an allowlist of Base64 digests
 * held in a Payload. checkSignatures reads the legacy signatures field and checkSigningInfo reads
 * SigningInfo. Both turn signatures into digest strings with hashAll, compare them with the
 * allowlist, and on a mismatch call reportMismatch to batch the hashes and parsed certificates.
 * Errors and absent signatures are recorded through addRecord and count as a failure. run times a
 * SecurityChecks task built with this check and the context, then publishes the CheckResult
 * through the broadcaster's status, queue and result calls.
 */
package app.auth;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Base64;

import app.core.AppSettings;
import app.data.Payload;
import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.events.FlagProbe;
import app.events.InputHelper;
import app.events.ResultSink;
import app.events.TextInputHelper;
import app.security.SecurityChecks;
import app.security2.RandomSource;
import app.text.StringDecoder;
import app.text.StringPreloader;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public final class SignatureCheck extends BatchingSender {
    public static final int DEFAULT_VALUE;
    public final AppSettings settings;
    public final ResultSink store;
    public final InputHelper verifier;
    public final Payload allowlist;

    static {
        DEFAULT_VALUE = 0;
        StringPreloader.preload("CF15F7E2BED1", "DABDBD8309654EB4761976F1");
    }

    public SignatureCheck(SecurityContext config, AppSettings settings, BroadcastSender broadcaster, Payload allowlist, TextInputHelper verifier) {
        super(config);
        this.settings = settings;
        this.store = broadcaster;
        this.allowlist = allowlist;
        this.verifier = verifier;
    }

    /**
     * Resolves the digest algorithm on each call; an unavailable algorithm becomes a
     * ServiceException with code -8884 that keeps the original cause.
     */
    public static byte[] digest(byte[] data) throws ServiceException {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(StringDecoder.prepare("E83CDBBFE9968F")));
            return digest.digest(data);
        } catch (NoSuchAlgorithmException ex) {
            throw new ServiceException(-8884, StringDecoder.decode(StringDecoder.prepare("FE06E8FDA983CE8C975AB333A976E6D66346B9455AC886D291")), ex);
        }
    }

    public static String signatureToBase64(Signature sig) throws ServiceException {
        byte[] hash = digest(sig.toByteArray());
        // Flag 2 is NO_WRAP, so the text has no line breaks; this matters because allowlist
        // comparison uses exact string equality.
        String b64 = Base64.encodeToString(hash, 2);
        // The Base64 text is built before the digest array is overwritten with bytes from the
        // shared RandomSource, so the returned string is unaffected.
        Random random = RandomSource.random;
        // Overwrite the digest once it has been encoded.
        if (hash != null) {
            random.nextBytes(hash);
        }
        return b64;
    }

    /**
     * Produces one digest string per signature in input order; an empty array gives an empty list,
     * and a ServiceException from any signature aborts the whole call.
     */
    public static ArrayList hashAll(Signature[] signatures) throws ServiceException {
        ArrayList base64List = new ArrayList();
        for (Signature signature : signatures) {
            base64List.add(signatureToBase64(signature));
        }
        return base64List;
    }

    /**
     * Every hash must equal some allowlist entry. Example: hashes [A, B] against allowlist [A, C]:
     * A matches at index 0, B scans both entries without a match, so the result is false. An empty
     * hash list returns true, while a non-empty list against an empty allowlist returns false.
     */
    public final boolean allSignaturesTrusted(ArrayList<String> base64List) {
        Iterator<String> it = base64List.iterator();
        while (it.hasNext()) {
            String hash = it.next();
            boolean matched = false;
            String[] trustedHashes = this.allowlist.entries;
            int count = trustedHashes.length;
            int i = 0;
            while (true) {
                if (i >= count) {
                    break;
                }
                String trusted = trustedHashes[i];
                if (!hash.equals(trusted)) {
                    i++;
                } else {
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds the digest list under the decoded base key joined with the caller's prefix. It then
     * parses each raw signature as a certificate and adds that list under a second key with the
     * same prefix. Any exception is caught and recorded with its message instead, so the digest
     * batch may already be added when certificate parsing fails.
     */
    public final void reportMismatch(String prefix, Signature[] raw, ArrayList<String> base64Hashes) {
        try {
            String pinned = StringDecoder.decode(StringDecoder.prepare("D21AECF3B7CADDB79751B872B562E7DB4E41B9004DDDBEDACCA8"));
            addBatch(pinned.concat(prefix), base64Hashes);
            ArrayList<X509Certificate> certs = new ArrayList<>();
            for (Signature s : raw) {
                CertificateFactory factory = CertificateFactory.getInstance(StringDecoder.decode(StringDecoder.prepare("E341AAAB")));
                ByteArrayInputStream in = new ByteArrayInputStream(s.toByteArray());
                // The cast assumes the factory yields X509Certificate objects; a parse failure or
                // a wrong type ends the loop through the catch below.
                X509Certificate cert = (X509Certificate) factory.generateCertificate(in);
                certs.add(cert);
            }
            StringBuilder raw2 = new StringBuilder(StringDecoder.decode(StringDecoder.prepare("D21AECF3B7CADDA79B44A27AA77EF6DF7E4D970B58C6BEDACCA8")));
            addEvents(raw2.append(prefix).toString(), certs);
        } catch (Exception ex) {
            addRecord(StringDecoder.decode(StringDecoder.prepare("DABDBD8309654EB4761976F1827FF0DD616DAC1751DB")), ex.getMessage());
        }
    }

    /**
     * Flag 64 is GET_SIGNATURES. Every returned signature must be allowlisted; null or empty
     * signatures and digest errors are recorded and yield false, while NameNotFoundException
     * propagates to the caller.
     */
    public final boolean checkSignatures(Context context) throws PackageManager.NameNotFoundException {
        String pkg = context.getPackageName();
        PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(pkg, 64);
        Signature[] raw = pkgInfo.signatures;
        if (raw != null && raw.length != 0) {
            try {
                ArrayList<String> base64Hashes = hashAll(raw);
                boolean allTrusted = allSignaturesTrusted(base64Hashes);
                if (!allTrusted) {
                    reportMismatch(StringDecoder.decode(StringDecoder.prepare("")), raw, base64Hashes);
                    return false;
                }
                return true;
            } catch (ServiceException ex) {
                addRecord(StringDecoder.decode(StringDecoder.prepare("DABDBD8309654EB4761976F1827FF0DD616DAC1751DB")), ex.getMessage());
                return false;
            }
        }
        addRecord(StringDecoder.decode(StringDecoder.prepare("DABDBD8309654EB4761976F1827FF0DD616DAC1751DB")), StringDecoder.decode(StringDecoder.prepare("EE1AFBF0B7C699909116A476B565FCDB7C4DFE1657CE9CD2CBA95C04C9")));
        return false;
    }

    public final boolean checkSigningInfo(Context context) throws PackageManager.NameNotFoundException {
        String pkg = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        // Flag 134217728 is GET_SIGNING_CERTIFICATES, which fills signingInfo instead of
        // signatures.
        PackageInfo pkgInfo = pm.getPackageInfo(pkg, 134217728);
        SigningInfo signingInfo = pkgInfo.signingInfo;
        boolean multipleSigners = signingInfo.hasMultipleSigners();
        // With several signers, every APK content signer must be allowlisted, the same all-of rule
        // as checkSignatures; absent signers are recorded and yield false.
        if (multipleSigners) {
            Signature[] signers = signingInfo.getApkContentsSigners();
            if (signers != null && signers.length != 0) {
                try {
                    ArrayList<String> base64Hashes = hashAll(signers);
                    boolean allTrusted = allSignaturesTrusted(base64Hashes);
                    if (!allTrusted) {
                        reportMismatch(StringDecoder.decode(StringDecoder.prepare("8A")), signers, base64Hashes);
                        return false;
                    }
                    return true;
                } catch (ServiceException ex) {
                    addRecord(StringDecoder.decode(StringDecoder.prepare("DABDBD8309654EB4761976F1827FF0DD616DAC1751DB")), ex.getMessage());
                    return false;
                }
            }
            addRecord(StringDecoder.decode(StringDecoder.prepare("DABDBD8309654EB4761976F1827FF0DD616DAC1751DB")), StringDecoder.decode(StringDecoder.prepare("EE1AFBF0B7C699909116A476B565FCDB7C4DFE084BC586DACFB04B419435E2CBDE06E9BC")));
            return false;
        }
        // With one signer, the signing history is checked instead, and one allowlisted hash
        // anywhere in it is enough. Example: history [old, new] with only old allowlisted matches
        // on the first hash and returns true.
        Signature[] history = signingInfo.getSigningCertificateHistory();
        if (history != null && history.length != 0) {
            try {
                ArrayList<String> base64Hashes2 = hashAll(history);
                boolean match = false;
                Iterator<String> it = base64Hashes2.iterator();
                while (it.hasNext()) {
                    String hash = it.next();
                    String[] trustedHashes = this.allowlist.entries;
                    int count = trustedHashes.length;
                    int i = 0;
                    while (true) {
                        if (i >= count) {
                            break;
                        }
                        String trusted = trustedHashes[i];
                        if (!hash.equals(trusted)) {
                            i++;
                        } else {
                            match = true;
                            break;
                        }
                    }
                    // match is never reset, so the outer loop stops at the first hit and later
                    // hashes are not examined.
                    if (match) {
                        break;
                    }
                }
                if (!match) {
                    reportMismatch(StringDecoder.decode(StringDecoder.prepare("89")), history, base64Hashes2);
                    return false;
                }
                return true;
            } catch (ServiceException ex2) {
                addRecord(StringDecoder.decode(StringDecoder.prepare("DABDBD8309654EB4761976F1827FF0DD616DAC1751DB")), ex2.getMessage());
                return false;
            }
        }
        addRecord(StringDecoder.decode(StringDecoder.prepare("DABDBD8309654EB4761976F1827FF0DD616DAC1751DB")), StringDecoder.decode(StringDecoder.prepare("EE1AFBF0B7C699909116A476B565FCDB7C4DFE065BDB86DAD9B54D009339A5CDD207EEFDA9DA97")));
        return false;
    }

    @Override // app.events.BatchingSender
    public final void run(Context context) {
        // Code 5 and the context go into the SecurityChecks task; timed takes it and returns the
        // CheckResult used below.
        CheckResult result = timed(new SecurityChecks(this, 5, context));
        BroadcastSender broadcaster = (BroadcastSender) this.store;
        // Flag 16 is set on the broadcaster's result handler before the status is updated.
        BatchingSender.setFlag(broadcaster.resultHandler, 16);
        FlagProbe listener = broadcaster.listener;
        listener.resolveThird();
        String tag = StringDecoder.decode(StringDecoder.prepare("DABDBD8309654EB4761976F1"));
        updateStatus(tag, result);
        // Failures and a passing result are tested separately, so each branch depends only on its
        // own CheckResult query.
        if (result.hasFailures()) {
            enqueue(StringDecoder.decode(StringDecoder.prepare("DABDBD8309654EB4761976F1")), listener.resolveThird());
        }
        if (result.isPassing()) {
            broadcaster.onResult(listener.resolveThird(), StringDecoder.decode(StringDecoder.prepare("CF15F7E2BED1")));
        }
    }

    @Override // app.events.BatchingSender
    public final boolean isEnabled() {
        BroadcastSender broadcaster = (BroadcastSender) this.store;
        return BatchingSender.isVerbose(broadcaster.listener.resolveThird());
    }
}
