/*
 * Runs single security checks on a Robolectric device and asserts what each leaves behind: a
 * status under its title in the fixture's storage, the flags it writes, the reports it adds to the
 * native report list and the titles it broadcasts. Each test reads the report count before a run
 * and compares it afterwards, so reports left by earlier work do not affect the result. Strings
 * passed through tk are decoded at run time, so the assertions compare against decoded values
 * rather than literals.
 */
package app.auth;

import static app.auth.SdkFixture.tk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.hardware.biometrics.BiometricManager;

import app.security2.InstalledPackage;
import app.system.PackagePrefs;
import app.text.StringDecoder;
import app.ui.AppState;

import java.io.File;
import java.io.RandomAccessFile;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

import natives.Natives;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SecurityChecksTest {

    /**
     * Parses the first element of a report as JSON and searches its evidence array for any object
     * that maps key to value.
     */
    private static boolean evidenceHas(String[] report, String key, String value) throws Exception {
        org.json.JSONArray evidence = new org.json.JSONObject(report[0]).getJSONArray("evidence");
        for (int i = 0; i < evidence.length(); i++) {
            // optString with a null fallback means objects without the key never match, and
            // calling equals on value avoids a null receiver.
            if (value.equals(evidence.getJSONObject(i).optString(key, null))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rootDetectionReportsTheSearchPathFolderHoldingTheBinary() throws Exception {
        // Each test gets its own fixture, and with it a new container and storage.
        SdkFixture sdk = new SdkFixture();
        AppChecker checker = new AppChecker(sdk.security, sdk.settings, sdk.sender, new StorageHolder(sdk.context));
        // Takes the value of one environment variable as a single directory path and creates it if
        // it is missing.
        File dir = new File(System.getenv(tk("EB35CEDA")));
        dir.mkdirs();
        File binary = new File(dir, tk("C801"));
        // Deleted first so the first run finds no binary there, whatever an earlier run left
        // behind.
        binary.delete();
        int reports = Natives.a.reports.size();
        checker.run(sdk.context);
        // The check already fails without the binary, so only the evidence tells the two runs
        // apart.
        assertEquals(CheckStatus.FAILING, sdk.status(tk("CBD31968F2EA27F4348C7C1DEA263A16")));
        // The first run's report sits at index reports, and it must not name this folder.
        assertFalse(evidenceHas(Natives.a.reports.get(reports), tk("D207C9E794CDE9858A5E"), dir.getPath()));

        assertTrue(binary.createNewFile());
        checker.run(sdk.context);
        // Each run adds exactly one report, so the second run's report is at index reports + 1.
        assertEquals(reports + 2, Natives.a.reports.size());
        assertTrue(evidenceHas(Natives.a.reports.get(reports + 1), tk("D207C9E794CDE9858A5E"), dir.getPath()));
    }

    @Test
    public void suspiciousAppProfileMatchesComponentsPermissionsAndApkSize() throws Exception {
        // A new fixture, so no statuses or events from the previous test carry over.
        SdkFixture sdk = new SdkFixture();
        AppChecker checker = new AppChecker(sdk.security, sdk.settings, sdk.sender, new StorageHolder(sdk.context));
        // Permission names are decoded by tk when they are copied into each package below.
        String[] permissions = {"DA1AFEE0B4CADDCA8E53A47EA864E6D76546F02C70FDB7E1F1997A",
                "DA1AFEE0B4CADDCA8E53A47EA864E6D76546F02371FBB7F4ED937B2FA303D6E0E922D3D19E",
                "DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0306DECADF1F6936324B30ECCE6",
                "DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0346BECA0EAE09D622DB80CC4E6F035DDD788",
                "DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0247DEAB7E0EC836024B30BCAF7F02BC9C69AF7FC",
                "DA1AFEE0B4CADDCA8E53A47EA864E6D76546F02D77EDB7ECF08A6B33AB1DDCFAEC3DD4D694F4EA",
                "DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0306DECADF5F6926924B50CD7ECF520",
                "DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0306EEDB3E7FA837E20A417C4E2FE27C5C592F7F1ABAB6289469252C7E14B6B8A2C71E7",
                "DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0377BF8A7F6EC887128A90FD1E4F738C5C29AE0F2A5B97385"};
        // The shadow lets the test install packages and edit their stored info.
        ShadowPackageManager pm = shadowOf(sdk.context.getPackageManager());
        File apk = File.createTempFile("tool", ".apk");
        // Two rounds install two packages that differ only in APK size, 30 KB and 50 KB. Both
        // declare two activities, two services, one receiver, one provider and the same
        // permissions.
        for (int kb : new int[] {30, 50}) {
            try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
                // setLength sizes the temp file to exactly kb * 1024 bytes, for example 30,720 for
                // 30.
                file.setLength(kb * 1024L);
            }
            PackageInfo info = new PackageInfo();
            info.packageName = "com.tool" + kb;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.sourceDir = apk.getPath();
            info.activities = new ActivityInfo[] {new ActivityInfo(), new ActivityInfo()};
            info.services = new ServiceInfo[] {new ServiceInfo(), new ServiceInfo()};
            info.receivers = new ActivityInfo[] {new ActivityInfo()};
            info.providers = new ProviderInfo[] {new ProviderInfo()};
            info.requestedPermissions = new String[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                info.requestedPermissions[i] = tk(permissions[i]);
            }
            pm.installPackage(info);
            // The stored info is changed after install so that each package points at its own
            // file, the temp path with kb appended.
            pm.getInternalMutablePackageInfo(info.packageName).applicationInfo.sourceDir = apk.getPath() + kb;
            // Deleted first because Files.copy without options throws when the target exists;
            // copying freezes this round's size before the next round resizes the temp file.
            new File(apk.getPath() + kb).delete();
            java.nio.file.Files.copy(apk.toPath(), new File(apk.getPath() + kb).toPath());
        }
        // Only the 30 KB package matches the profile, and matching adds one primary event.
        assertTrue(checker.isTamperedPackage(sdk.context.getPackageManager(), "com.tool30"));
        assertEquals(1, checker.primaryEvents.size());
        assertFalse(checker.isTamperedPackage(sdk.context.getPackageManager(), "com.tool50"));
        // A package that is not installed gives false rather than an exception.
        assertFalse(checker.isTamperedPackage(sdk.context.getPackageManager(), "com.absent"));
    }

    @Test
    public void signingCheckRecordsHashFailureWhileHiddenDigestNameIsUnknown() {
        // The fixture's default single pin hash is in effect here.
        SdkFixture sdk = new SdkFixture();
        // Gives the app's own package one signer with a four-byte signature, both as its current
        // signer and its past signer.
        PackageInfo own = shadowOf(sdk.context.getPackageManager()).getInternalMutablePackageInfo(sdk.context.getPackageName());
        own.signingInfo = new SigningInfo();
        shadowOf(own.signingInfo).setSignatures(new Signature[] {new Signature(new byte[] {1, 2, 3, 4})});
        shadowOf(own.signingInfo).setPastSigningCertificates(new Signature[] {new Signature(new byte[] {1, 2, 3, 4})});
        int reports = Natives.a.reports.size();
        // The registration status comes from the same container whose storage status reads.
        new SignatureCheck(sdk.security, sdk.settings, sdk.sender, sdk.container.registrationStatus,
                sdk.helper).run(sdk.context);
        // The title is decoded with prepare rather than fromHex, matching how the check records
        // it.
        assertEquals(CheckStatus.FAILING, sdk.status(StringDecoder.decode(StringDecoder.prepare("DA468739E1B054DE4DE7A302"))));
        // A single run produces a single report.
        assertEquals(reports + 1, Natives.a.reports.size());
        // Checks the raw report text for this exact token, without parsing the JSON.
        assertTrue(Natives.a.reports.get(reports)[0].contains("FE06E8FDA983CE8C975AB333A976E6D66346B9455AC886D291"));
        // broadcastTitles runs the looper first, so this covers every broadcast the check sent.
        assertEquals(List.of(tk("CF15F7E2BED1")), sdk.broadcastTitles());
    }

    @Test
    public void keyStoreCheckAndRoundTripFailWhileHiddenNamesAreUnknownAndProtectedEntriesStayUnread() throws Exception {
        SdkFixture sdk = new SdkFixture();
        // The ResultSource text is what the check's round trip works with.
        KeystoreCheck check = new KeystoreCheck(sdk.security, sdk.sender, sdk.context, new ResultSource("text"));
        check.run(sdk.context);
        // With the check's key store unusable in this environment, the check records a failing
        // status.
        assertEquals(CheckStatus.FAILING, sdk.status(tk("DF11ECFBB8C6FB8D9052BF7DA6")));
        // A real RSA pair, and a stub certificate whose only meaningful member is the public key,
        // which is enough to build a PrivateKeyEntry.
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Certificate certificate = new Certificate("X.509") {
            public byte[] getEncoded() { return new byte[0]; }
            public void verify(PublicKey key) { }
            public void verify(PublicKey key, String provider) { }
            public String toString() { return "certificate"; }
            public PublicKey getPublicKey() { return pair.getPublic(); }
        };
        // Encrypting and then decrypting "text" with this pair must not count as a match.
        assertFalse("the hidden transformation throws, which is no round trip", KeystoreCheck.verifyRoundTrip(
                pair.getPublic(), new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] {certificate}), "text"));
        // Opening the store must throw NetworkException carrying this code, not some other error.
        try {
            KeyStoreFactory.openKeyStore();
            fail();
        } catch (NetworkException e) {
            assertEquals(-7772, e.code);
        }

        // A PKCS12 store loaded with null starts empty in memory, with no file behind it.
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null);
        // A parameter spec for alias "alias", the same alias the entry below is stored under.
        CipherSpecConfig spec = KeyStoreFactory.newKeyParams("alias");
        SecretKeyStoreCheck secret = new SecretKeyStoreCheck(spec, store);
        // An empty store holds no entry under the alias.
        assertFalse(secret.hasKeyEntry());
        // The secret entry is stored under a zero-length password, so reading it needs that
        // protection.
        store.setEntry("alias", new KeyStore.SecretKeyEntry(new SecretKeySpec(new byte[16], "AES")),
                new KeyStore.PasswordProtection(new char[0]));
        try {
            secret.hasKeyEntry();
            fail("a protected entry cannot be read without its password");
        } catch (java.security.KeyStoreException expected) {
        }
        try {
            // A null spec makes the lookup throw KeyStoreException as well.
            new SecretKeyStoreCheck(null, store).hasKeyEntry();
            fail();
        } catch (java.security.KeyStoreException expected) {
        }
    }

    @Test
    public void biometricAndScreenLockFlags() {
        SdkFixture sdk = new SdkFixture();
        // The fixture's settings are where each check writes its flag.
        BiometricManager biometrics = sdk.context.getSystemService(BiometricManager.class);
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(biometrics)).setCanAuthenticate(true);
        // A new check on each run; the flag follows the latest result, going from true to false.
        new BiometricStatusCheck(sdk.context, sdk.settings, sdk.sender).run(sdk.context);
        assertTrue(sdk.flag(CheckKey.BIOMETRIC_ENABLED));
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(biometrics)).setCanAuthenticate(false);
        new BiometricStatusCheck(sdk.context, sdk.settings, sdk.sender).run(sdk.context);
        assertFalse(sdk.flag(CheckKey.BIOMETRIC_ENABLED));

        KeyguardManager keyguard = sdk.context.getSystemService(KeyguardManager.class);
        // Only keyguard security is toggled, and the same check instance is rerun.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        // AppState is built from the number 21 and the keyguard manager.
        KeyguardStatusCheck screenLock = new KeyguardStatusCheck(new AppState(21, keyguard), sdk.settings, sdk.sender);
        screenLock.run(sdk.context);
        assertTrue(sdk.flag(CheckKey.KEYGUARD_ENABLED));
        shadowOf(keyguard).setIsKeyguardSecure(false);
        screenLock.run(sdk.context);
        assertFalse(sdk.flag(CheckKey.KEYGUARD_ENABLED));
        // Four runs produce only two broadcast titles, so not every run broadcasts.
        assertEquals(List.of(tk("F323C5F0BAC0D2819A69BD76B864E1D1784D"), tk("CB15E9E1B8CCDD81A145B367")), sdk.broadcastTitles());
    }

    /**
     * Installs a minimal package with the given update time and an APK path under /data/app, and
     * sets both its initiating and its installing package to installer.
     */
    private static PackageInfo install(SdkFixture sdk, String name, String installer, long updated) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.sourceDir = "/data/app/" + name + "/base.apk";
        shadowOf(sdk.context.getPackageManager()).installPackage(info);
        // The installer name is what the scans compare with the fixture's primary entries.
        shadowOf(sdk.context.getPackageManager()).setInstallSourceInfo(name, installer, installer);
        return info;
    }

    @Test
    public void installedPackageScanFlagsUnknownInstallerUntilAcknowledged() {
        // A new fixture, but the PackagePrefs it binds are process-wide.
        SdkFixture sdk = new SdkFixture();
        // One package comes from an installer outside the fixture's primary entries, and one from
        // the entry the fixture lists.
        install(sdk, "com.sideloaded", "com.unknown.store", 5L);
        install(sdk, "com.fromstore", "com.android.vending", 6L);
        ListeningWorker worker = new ListeningWorker(sdk.security, sdk.settings, sdk.sender,
                sdk.container.registrationStatus);
        int reports = Natives.a.reports.size();
        // The second run sees the same installed packages as the first.
        worker.run(sdk.context);
        worker.run(sdk.context);
        assertEquals("an unchanged second run sends no second report", reports + 1, Natives.a.reports.size());
        // Called only to run the looper, so that sent holds every delivered intent.
        sdk.broadcastTitles();
        // The last captured broadcast carries the flagged packages as a parcelable list under a
        // decoded key.
        ArrayList<InstalledPackage> flagged = sdk.sent.get(sdk.sent.size() - 1)
                .getParcelableArrayListExtra(StringDecoder.decode(StringDecoder.parse("F635D6C59AF1FCBBB778905C")));
        List<String> names = new ArrayList<>();
        for (InstalledPackage p : flagged) {
            names.add(p.packageInfo.packageName);
        }
        assertTrue(names.contains("com.sideloaded"));
        assertFalse(names.contains("com.fromstore"));
        // The update time 6 of the store-installed package is saved as the text "6".
        assertEquals("6", PackagePrefs.lastUpdatePrefs.readValue("com.fromstore"));

        // Writing "1" for the sideloaded package in appPrefs acknowledges it, so the scan below
        // must leave it out.
        PackagePrefs.appPrefs.writeValue("com.sideloaded", "1");
        // Only intents sent after this point are examined.
        int before = sdk.sent.size();
        // The cache writer is built from the same config that names the primary entries.
        InstallerCheckTask scan = new InstallerCheckTask(sdk.security, sdk.sender,
                new ResponseCacheWriter(sdk.config));
        scan.run(sdk.context);
        sdk.broadcastTitles();
        // The loop passes trivially if the scan sends nothing; it only checks that no new
        // broadcast lists the acknowledged package.
        for (Intent intent : sdk.sent.subList(before, sdk.sent.size())) {
            ArrayList<InstalledPackage> again = intent.getParcelableArrayListExtra(
                    StringDecoder.decode(StringDecoder.parse("F635D6C59AF1FCBBB778905C")));
            for (InstalledPackage p : again) {
                assertFalse(p.packageInfo.packageName.equals("com.sideloaded"));
            }
        }
    }
}
