/*
 * Runs a timed package scan and reports the packages that break the configured rules. run builds
 * two ordered sets and hands them, with the PackageManager, to PackageScanTask. It records the
 * timed result with updateStatus and flushes when the result has failures. Only on a passing
 * result does it broadcast the flagged packages through the dispatcher's LocalBroadcastManager.
 * The scan calls checkInstaller for candidate packages; that method skips system apps and apps
 * under two fixed path prefixes, looks up the installer, and flags the package unless the
 * installer is on the allowed list. The whole run is skipped when no rules were supplied.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import checks.Checks;
import app.text.StringDecoder;
import app.events.BatchingSender;
import app.events.BroadcastSender;
import app.events.ResultSink;
import app.lists.ArrayUtils;
import app.lists.CollectionUtils;
import app.security2.InstalledPackage;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class InstallerCheckTask extends BatchingSender {
    /**
     * Must be a BroadcastSender, because run casts it to reach its LocalBroadcastManager.
     */
    public final ResultSink dispatcher;
    /**
     * May be null, in which case run does nothing and checkInstaller treats it as having no
     * allowed list. When set, it must be a ResponseCacheWriter, because both places cast it.
     */
    public final RuleConfig rules;

    @Override
    public final void run(Context context) {
        Checks.checkArgNotNull(context, StringDecoder.decode(StringDecoder.parse("D81BF4E6BEDBCD")));
        if (this.rules != null) {
            // LinkedHashSet keeps insertion order and drops duplicates. PackageScanTask fills the
            // first set with per-package details and the second with flagged packages.
            LinkedHashSet<ListenerRegistry> linkedHashSet = new LinkedHashSet<>();
            LinkedHashSet<InstalledPackage> linkedHashSet2 = new LinkedHashSet<>();
            PackageManager packageManager = context.getPackageManager();
            // timed runs the scan and wraps its outcome. The scan also adds the collected details
            // to this task's primaryEvents.
            CheckResult timed = BatchingSender.timed(new PackageScanTask(packageManager, this, linkedHashSet, linkedHashSet2));
            StringDecoder.decode(StringDecoder.parse("CB11E8F4B4D1D4A69259B578E16C9F9E2A08FE451E89D2935D5C8849CE70A5D1C901FFBEFBD7CB919B1FDC33E137B59E2A08FE18"));
            // Copied into an ArrayList because putParcelableArrayListExtra requires one.
            ArrayList arrayList = new ArrayList(linkedHashSet2);
            StringDecoder.decode(StringDecoder.parse("C911E9E7B7D7"));
            StringDecoder.decode(StringDecoder.parse("DF15EEF3"));
            updateStatus(StringDecoder.decode(StringDecoder.parse("D615F6E5BAD1DC")), timed);
            // Failures are flushed with the value 1 even when the result is still passing below.
            if (timed.hasFailures()) {
                flush(StringDecoder.decode(StringDecoder.parse("D615F6E5BAD1DC")), Integer.valueOf(1));
            }
            // Nothing is broadcast unless the result is passing, so the flagged list from a
            // non-passing run goes nowhere.
            if (!timed.isPassing()) {
                return;
            }
            String str = StringDecoder.decode(StringDecoder.parse("D615F6E5BAD1DC"));
            BroadcastSender broadcastSender = (BroadcastSender) this.dispatcher;
            Intent intent = new Intent(StringDecoder.decode(StringDecoder.parse("EF35D6C19EE0E6ADB07099")));
            intent.putExtra(StringDecoder.decode(StringDecoder.parse("F23ADCDD84E7F8B0BF")), str);
            intent.putParcelableArrayListExtra(StringDecoder.decode(StringDecoder.parse("F635D6C59AF1FCBBB778905C")), arrayList);
            // LocalBroadcastManager delivers the intent only to receivers registered within this
            // process.
            broadcastSender.localBroadcastManager.sendBroadcast(intent);

        }
    }

    /**
     * Returns true, and records the installer in listenerRegistry, only when all of these hold:
     * the package is not a system app, its sourceDir is outside both prefixes, the installer
     * lookup succeeded, and the installer is not in the rules' primaryEntries.
     */
    public final boolean checkInstaller(PackageManager packageManager, PackageInfo packageInfo, ListenerRegistry listenerRegistry) {
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // system apps and updated system apps are not checked
        if (applicationInfo != null && (applicationInfo.flags & 129) != 0) {
            return false;
        }
        List<String> asList = null;
        String str;
        if (applicationInfo != null) {
            str = applicationInfo.sourceDir;
        } else {
            str = null;
        }
        // A sourceDir that starts with either prefix returns false without an installer lookup. A
        // null sourceDir goes on to the lookup.
        if (!(str != null && StringUtils.startsWith(str, StringDecoder.decode(StringDecoder.parse("9407E3E1AFC6D4CB9F46A63C"))))) {
            if (!(str != null && StringUtils.startsWith(str, StringDecoder.decode(StringDecoder.parse("9407E3E1AFC6D4CB8E44BF65EC76E5CE25"))))) {
                String str3 = packageInfo.packageName;
                String str4;
                try {
                    // Below API 30 the older getInstallerPackageName is used; from API 30 on,
                    // getInstallSourceInfo gives the initiating package. A null answer from either
                    // call is replaced by the same fixed placeholder, which still counts as an
                    // installer.
                    if (Build.VERSION.SDK_INT < 30) {
                        str4 = packageManager.getInstallerPackageName(str3);
                        if (str4 == null) {
                            str4 = StringDecoder.decode(StringDecoder.parse("CE1AF1FCB4D4D7"));
                        }
                    } else {
                        str4 = packageManager.getInstallSourceInfo(str3).getInitiatingPackageName();
                        if (str4 == null) {
                            str4 = StringDecoder.decode(StringDecoder.parse("CE1AF1FCB4D4D7"));
                        }
                    }
                } catch (Exception unused) {
                    // Any lookup exception yields a separate marker, and the next test turns that
                    // marker into a false result.
                    str4 = StringDecoder.decode(StringDecoder.parse("DE06E8FDA9"));
                }
                if (!Objects.equals(str4, StringDecoder.decode(StringDecoder.parse("DE06E8FDA9")))) {
                    RuleConfig ruleConfig = this.rules;
                    if (ruleConfig != null) {
                        String[] allowedInstallers = ((ResponseCacheWriter) ruleConfig).source.primaryEntries;
                        if (allowedInstallers != null) {
                            asList = ArrayUtils.asList(allowedInstallers);
                        }
                        // An installer found in the allowed list clears the package. A null rule
                        // config or a null list means nothing is allowed, so the package is
                        // flagged.
                        if (asList != null && CollectionUtils.contains(asList, str4)) {
                            return false;
                        }
                    }
                    listenerRegistry.register(new JsonPair(StringDecoder.decode(StringDecoder.parse("C801E9E2B2C0D08B8B459F7DB263F4D26649AA0C51C7A1DCCAAE4D04")), str4));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The context and the sink are checked for null, but the rule writer may be null.
     */
    public InstallerCheckTask(SecurityContext securityContext, ResultSink resultSink, ResponseCacheWriter responseCacheWriter) {
        super(securityContext);
        Checks.checkArgNotNull(securityContext, StringDecoder.decode(StringDecoder.parse("D71BFDF5BED1")));
        Checks.checkArgNotNull(resultSink, StringDecoder.decode(StringDecoder.parse("C911FBF1AFCAD68A")));
        StringDecoder.decode(StringDecoder.parse("D71BFDF5BED1"));
        StringDecoder.decode(StringDecoder.parse("C911FBF1AFCAD68A"));
        this.dispatcher = resultSink;
        this.rules = responseCacheWriter;

    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    static {
        StringDecoder.decode(StringDecoder.parse("D615F6E5BAD1DC"));
    }
}
