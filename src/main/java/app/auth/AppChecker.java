package app.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.text.StringDecoder;
import app.compat.FlagProvider;
import app.core.AppSettings;
import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.events.TextInputHelper;
import app.events.ResultSink;
import app.rootcheck.RootCheckTask;
import props.SystemProperties;
import app.text.StringPreloader;
import app.ui.AppState;
import app.util.Paths;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Looks for installed packages that match a fixed component, permission and
 * APK-size profile, and for matching system properties and files.
 * Every match is recorded.
 */
public final class AppChecker extends BatchingSender {

    public final ResultSink store;
    public final AppSettings settings;
    public final StorageHolder reporter;
    public final boolean enabled;

    static {
        // Preloads the same two encoded strings that recordOutcome decodes for its title and for
        // the value it passes to onResult.
        StringPreloader.preload("C91BF5E6", "CBD31968F2EA27F4348C7C1DEA263A16");
    }

    public AppChecker(SecurityContext context, AppSettings settings, BroadcastSender store,
                      StorageHolder reporter) {
        super(context);
        this.settings = settings;
        this.store = store;
        // The detail setting is read once here, so later changes to the state do not affect
        // records made by this instance.
        this.enabled = ((AppState) ((TextInputHelper) context.source).keyHandler).includeDetails();
        this.reporter = reporter;
    }

    @Override
    public final void run(Context context) {
        PackageManager pm = context.getPackageManager();

        RootCheckTask task = new RootCheckTask(this, context, pm, 1);

        // Whatever the task returns is passed through timed and then straight to recordOutcome.
        recordOutcome(BatchingSender.timed(task));
    }

    @Override
    public final boolean isEnabled() {
        return BatchingSender.isVerbose(null);
    }

    /**
     * Returns null when the package is not installed. From API 33 the flags come from
     * FlagProvider; older releases use the int overload with no flags.
     */
    public static ApplicationInfo findAppInfo(Context ctx, String pkg) {
        try {
            PackageManager pm = ctx.getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                return pm.getApplicationInfo(pkg, FlagProvider.applicationInfoFlags());
            return pm.getApplicationInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns true if {@code pkg} is a non-system app with exactly the expected
     * numbers of activities, services, receivers and providers, one of the two
     * expected permission sets, and an APK size in one of the expected ranges.
     * A match is recorded.
     */
    public final boolean isTamperedPackage(PackageManager pm, String pkg) {
        try {
            PackageInfo pi = pm.getPackageInfo(pkg,
                    PackageManager.GET_ACTIVITIES
                            | PackageManager.GET_SERVICES
                            | PackageManager.GET_PROVIDERS
                            | PackageManager.GET_PERMISSIONS
                            | PackageManager.GET_RECEIVERS);

            // A missing package info or a system-flagged app counts as no match, not as an error.
            if (pi == null || pi.applicationInfo == null) return false;
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                return false;
            // A package that declares no components of a type gets a null array, so it can never
            // match.
            if (pi.activities == null || pi.services == null
                    || pi.receivers == null || pi.providers == null)
                return false;

            // Exact component counts.
            if (pi.activities.length != 2 || pi.services.length != 2
                    || pi.receivers.length != 1 || pi.providers.length != 1) {
                return false;
            }

            // Permissions: the requested set must contain one full known set.
            String[] requiredArr = {
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F02C70FDB7E1F1997A")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F02371FBB7F4ED937B2FA303D6E0E922D3D19E")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0306DECADF1F6936324B30ECCE6")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0346BECA0EAE09D622DB80CC4E6F035DDD788")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0247DEAB7E0EC836024B30BCAF7F02BC9C69AF7FC")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F02D77EDB7ECF08A6B33AB1DDCFAEC3DD4D694F4EA")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0306DECADF5F6926924B50CD7ECF520")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0306EEDB3E7FA837E20A417C4E2FE27C5C592F7F1ABAB6289469252C7E14B6B8A2C71E7")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0377BF8A7F6EC887128A90FD1E4F738C5C29AE0F2A5B97385")),
            };
            // The two arrays share seven literal entries and differ in two. A package matches if
            // it requests either full set.
            Set<String> required = new HashSet<>(Arrays.asList(requiredArr));

            // Alternative permission set.
            String[] altArr = {
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F02C70FDB7E1F1997A")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F02371FBB7F4ED937B2FA303D6E0E922D3D19E")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F02371FBB7F4ED937B2FA303D6E0E922D3D19EFCFDA5AA7789409859D6")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0346BECA0EAE09D622DB80CC4E6F035DDD788")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0247DEAB7E0EC836024B30BCAF7F02BC9C69AF7FC")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F02D77EDB7ECF08A6B33AB1DDCFAEC3DD4D694F4EA")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F03571FAA6ECF1937A28A115C6E4EF3DD5DC88")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0306EEDB3E7FA837E20A417C4E2FE27C5C592F7F1ABAB6289469252C7E14B6B8A2C71E7")),
                    StringDecoder.decode(StringDecoder.fromHex("DA1AFEE0B4CADDCA8E53A47EA864E6D76546F0377BF8A7F6EC887128A90FD1E4F738C5C29AE0F2A5B97385")),
            };
            Set<String> altRequired = new HashSet<>(Arrays.asList(altArr));

            boolean permsOk = false;
            // required.size() serves as a quick reject for both sets, since both arrays have nine
            // entries. The containsAll calls still decide the result.
            if (pi.requestedPermissions != null
                    && pi.requestedPermissions.length >= required.size()) {
                Set<String> actual =
                        new HashSet<>(Arrays.asList(pi.requestedPermissions));
                permsOk = actual.containsAll(required)
                        || actual.containsAll(altRequired);
            }
            if (!permsOk) return false;

            boolean sizeOk = false;
            {
                String apk = pi.applicationInfo.sourceDir;
                // File.length() is 0 for a missing or unreadable APK, which falls outside both
                // ranges. Integer division truncates, so 20479 bytes gives 19 KB and does not
                // match. The second range is 9216 to 20480 KB.
                long kb = new File(apk).length() / 1024;
                if ((kb >= 20 && kb <= 40)
                        || (kb >= 9 * 1024 && kb <= 20 * 1024)) {
                    sizeOk = true;
                    // Only a size match is recorded. The package name is included only when
                    // details are enabled; otherwise a fixed replacement string is used.
                    addPendingRecord(StringDecoder.decode(StringDecoder.fromHex("D315E9DFBAC4D0979565A266A3")), enabled ? pkg : StringDecoder.decode(StringDecoder.fromHex("CF06EFF7")));
                }
            }
            return sizeOk;
        } catch (Exception e) {
            return false;
        }
    }


    public final void recordOutcome(CheckResult result) {
        BroadcastSender store = (BroadcastSender) this.store;
        BatchingSender.setFlag(store.resultHandler, 1);

        boolean allPassed = result.isPassing();
        // The outcome is saved under APP_CHECK before anything is reported.
        settings.putBoolean(CheckKey.APP_CHECK, allPassed);

        String title = StringDecoder.decode(StringDecoder.fromHex("CBD31968F2EA27F4348C7C1DEA263A16"));
        updateStatus(title, result);
        // These two branches are independent, and neither one excludes the other.
        if (result.hasFailures()) {
            flush(title, null);
        }
        if (result.isPassing()) {
            store.onResult(null, StringDecoder.decode(StringDecoder.fromHex("C91BF5E6")));
        }
    }

    public final boolean verifyHash(String label, String expectedHex) {
        // The property name is a fixed prefix followed by label.
        String prop = StringDecoder.decode(StringDecoder.fromHex("DC11EEE2A9CCC9C4")).concat(label);
        String actual = null;
        try {
            // A failed read leaves actual null, which counts as a mismatch.
            actual = SystemProperties.get(prop);
        } catch (Exception ignored) {}

        // This is an exact, case-sensitive comparison with expectedHex.
        boolean match = actual != null && actual.equals(expectedHex);
        if (match) {
            addPendingRecord(StringDecoder.decode(StringDecoder.fromHex("D207C9EBA8D7DC89AE44B963A465E1C74F59AB0452FD9D")),
                    label + StringDecoder.decode(StringDecoder.fromHex("9B4EBA")) + expectedHex);
        }
        return match;
    }

    /** Returns true on first match. */
    public final boolean findInBundles(String fileName) {
        // Prefixes are tried in PREFIXES order, and only the first property that exists is
        // recorded.
        for (String base : AuthConstants.secondaryKeys) {
            String prop = base + StringDecoder.decode(StringDecoder.fromHex("9B")) + fileName;
            String value = null;
            try {
                value = SystemProperties.get(prop);
            } catch (Exception ignored) {}
            if (value != null) {
                addPendingRecord(StringDecoder.decode(StringDecoder.fromHex("D815F4D7A3C6DA918A53957CAC7AF4D06E7DAD0C50CEA5DBD6BF46")), base + StringDecoder.decode(StringDecoder.fromHex("9B")) + fileName);
                return true;
            }
        }
        return false;
    }

    /** Returns true on first match. */
    public final boolean findInFiles(String fileName) {
        // Directories are tried in DIRECTORIES order, and the search stops at the first file that
        // exists.
        for (String dir : AuthConstants.messageKeys) {
            String path = Paths.join(dir, fileName);
            File f = new File(path);
            if (f.exists()) {
                addPendingRecord(StringDecoder.decode(StringDecoder.fromHex("DA06FFD0B2CDD8969753A543B372E6DB645C")), dir + fileName);
                return true;
            }
        }
        return false;
    }
}
