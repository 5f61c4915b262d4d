/*
 * Plays one of two roles, chosen by the constructor. In the scan role, run walks the installed
 * packages and skips any listed in PackagePrefs.appPrefs or whose lastUpdateTime matches the
 * stored value. It tests the rest against the InstallerCheckTask's rules in order: a listed
 * package name, a listed file digest, a fully granted permission group together with an untrusted
 * installer, and finally an untrusted installer alone. Matches go into the flagged set with a
 * reason, and their details go into the results set. Packages with no match get their
 * lastUpdateTime stored, so later scans skip them until they update. In the database role, apply
 * runs a raw query and hands the cursor to a RootCheckTask to build a snapshot.
 */
package app.auth;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import app.rootcheck.RootCheckTask;
import checks.Checks;
import app.common.Closeables;
import app.text.StringDecoder;
import config.ConfigUtil;
import app.events.Task;
import app.lists.ArrayUtils;
import app.lists.CollectionUtils;
import app.text.StringPreloader;
import holders.SnapshotParts;
import app.security2.InstalledPackage;
import metrics.EventStoreSnapshot;
import eventstore.EventDatabase;
import eventstore.EventStoreOperation;
import app.system.PackagePrefs;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PackageScanTask implements EventStoreOperation, Task {

    /**
     * The fields are typed Object because the two constructors store different kinds of values.
     * Call run only on an instance from the first constructor and apply only on one from the
     * second, since each casts the fields to its own types.
     */
    public final Object store;
    public final Object packageManager;
    public final Object results;
    public final Object flagged;

    /**
     * Scan role: store must be the InstallerCheckTask whose rules, checkInstaller and
     * primaryEvents the scan uses.
     */
    public PackageScanTask(PackageManager packageManager, Object store, LinkedHashSet<ListenerRegistry> results, LinkedHashSet<InstalledPackage> flagged) {
        this.packageManager = packageManager;
        this.store = store;
        this.results = results;
        this.flagged = flagged;
    }

    /** The database role: apply() builds the drop-metrics snapshot from this query's rows. */
    public PackageScanTask(EventDatabase database, String query, Map map, SnapshotParts parts) {
        this.packageManager = database;
        this.store = query;
        this.results = map;
        this.flagged = parts;
    }

    @Override
    public final Object apply(Object obj) {
        // These casts differ from run(): here the fields must hold a database, the query text, a
        // map and the snapshot parts.
        EventDatabase eventDatabase = (EventDatabase) this.packageManager;
        String query = (String) this.store;
        Map map = (Map) this.results;
        SnapshotParts parts = (SnapshotParts) this.flagged;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The query takes no bind arguments. Its cursor is passed to withCursor together with a
        // RootCheckTask built from the same database, map and parts.
        return (EventStoreSnapshot) EventDatabase.withCursor(database.rawQuery(query, new String[0]), new RootCheckTask(eventDatabase, map, parts, 7));
    }

    @Override
    public final CheckResult run() {
        PackageManager packageManager2 = (PackageManager) this.packageManager;
        InstallerCheckTask installerCheckTask = (InstallerCheckTask) this.store;
        Set<ListenerRegistry> set = (Set<ListenerRegistry>) this.results;
        Set<InstalledPackage> set2 = (Set<InstalledPackage>) this.flagged;
        // store may be null when this constructor is given null, and the first check rejects that
        // case.
        Checks.checkArgNotNull(installerCheckTask, StringDecoder.decode(StringDecoder.parse("CF1CF3E1FF93")));
        Checks.checkArgNotNull(set, StringDecoder.decode(StringDecoder.parse("9F07FFE694C5F4859241B761A45EFBDD634CBB0B4ADA")));
        Checks.checkArgNotNull(set2, StringDecoder.decode(StringDecoder.parse("9F07EFE1ABCADA8D9143A552B167E6")));
        // 4224 = GET_PERMISSIONS | GET_META_DATA
        List<PackageInfo> packageInfos = packageManager2.getInstalledPackages(4224);
        Checks.checkNotNull(packageInfos, StringDecoder.decode(StringDecoder.parse("CB15F9F9BAC4DCA99F58B774A465BBD96F5C970B4DDD93DF5D5C88008039C8C4D515FDF7A98DFEA1AA699B569556CAFA4B7C9F4C")));
        for (PackageInfo packageInfo : packageInfos) {
            String str = packageInfo.packageName;
            Checks.checkNotNull(str, StringDecoder.decode(StringDecoder.parse("CB15F9F9BAC4DCAA9F5BB3")));
            StringDecoder.decode(StringDecoder.parse("CB15F9F9BAC4DCAA9F5BB3"));
            // A package found in appPrefs is skipped completely: it is not tested and its update
            // time is not stored. Both stores must exist before a scan, because a null store fails
            // the run.
            HashedPrefs prefsStore = PackagePrefs.appPrefs;
            if (prefsStore == null) {
                Checks.fail(StringDecoder.decode(StringDecoder.parse("CC1CF3E6BECFD0978A")));
                throw null;
            } else if (!prefsStore.hasValue(str)) {
                // The update time is compared as decimal text, so 12345 matches a stored "12345".
                long j = packageInfo.lastUpdateTime;
                StringDecoder.decode(StringDecoder.parse("CB15F9F9BAC4DCAA9F5BB3"));
                HashedPrefs prefsStore2 = PackagePrefs.lastUpdatePrefs;
                if (prefsStore2 == null) {
                    Checks.fail(StringDecoder.decode(StringDecoder.parse("D81CFFF1B0C6DDB69B46B961B564")));
                    throw null;
                }
                // unchanged since the last scan
                if (Objects.equals(prefsStore2.readValue(str), String.valueOf(j))) {
                    continue;
                }
                // Holds the details for this package only. It joins the results set only when a
                // reason is found and it is not empty.
                ListenerRegistry listenerRegistry = new ListenerRegistry();
                StringPreloader.preload("CB15F9F9BAC4DCA99F58B774A465", "CB74D4A0B538BF24F823E4");
                RuleConfig ruleConfig = installerCheckTask.rules;
                String[] allowedPackages;
                List<String> asList;
                // secondaryEntries lists package names. A name match is tested first and skips the
                // digest, permission and installer tests.
                if (ruleConfig != null && (allowedPackages = ((ResponseCacheWriter) ruleConfig).source.secondaryEntries) != null) {
                    asList = ArrayUtils.asList(allowedPackages);
                } else {
                    asList = null;
                }
                String reason;
                // The labelled block sets reason once. break scan leaves it at the first matching
                // rule, so later rules are not tried. A null reason means the package passed.
                scan: {
                    int indexOf;
                    // indexOf gives the name's position, for example 2 for the third entry, and
                    // that position is recorded as the detail.
                    if (asList == null || asList.isEmpty() || (indexOf = asList.indexOf(packageInfo.packageName)) < 0) {
                        Collection list;
                        if (ruleConfig != null) {
                            String[] strArr = ((ResponseCacheWriter) ruleConfig).source.tertiaryEntries;
                            list = strArr != null ? ArrayUtils.asList(strArr) : null;
                        } else {
                            list = null;
                        }
                        // The APK at sourceDir is hashed only when tertiaryEntries is non-empty,
                        // so no file is read when there is nothing to compare.
                        if (list != null && !list.isEmpty()) {
                            File file = new File(packageInfo.applicationInfo.sourceDir);
                            String str3 = null;
                            try {
                                MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(StringDecoder.parse("E83CDBBFE9968F")));
                                FileInputStream fileInputStream = new FileInputStream(file);
                                try {
                                    // The file is streamed in 8192-byte chunks rather than loaded
                                    // whole. A 20000-byte file is typically read as 8192, 8192 and
                                    // 3616 bytes before read returns -1.
                                    byte[] bArr = new byte[8192];
                                    while (true) {
                                        int read = fileInputStream.read(bArr);
                                        if (read == -1) {
                                            break;
                                        }
                                        instance.update(bArr, 0, read);
                                    }
                                } catch (Throwable th) {
                                    // Closes the stream while keeping the original error, then
                                    // rethrows it to the outer catch.
                                    Closeables.closeFinally(fileInputStream, th);
                                    throw th;
                                }
                                Closeables.closeFinally(fileInputStream, null);
                                byte[] digest = instance.digest();
                                Checks.checkNotNull(digest, StringDecoder.decode(StringDecoder.parse("DF1DFDF7A8D797809751B360B53FBC")));
                                // Each digest byte goes through HexByteFormatter, and the pieces
                                // are joined with the decoded separator.
                                str3 = ArrayUtils.joinToString(digest, StringDecoder.decode(StringDecoder.parse("")), HexByteFormatter.FORMATTER);
                            } catch (Exception unused) {
                                // Any failure while reading or hashing leaves str3 null, and that
                                // null is what the contains test below receives.
                                str3 = null;
                            }
                            if (CollectionUtils.contains(list, str3)) {
                                // The digest is recorded as the detail, and the package gets the
                                // same reason string as a name match.
                                listenerRegistry.register(new JsonPair(StringDecoder.decode(StringDecoder.parse("D615F6E5BAD1DCAC9F45BE51AD76F6D56641AD11")), str3));
                                reason = StringDecoder.decode(StringDecoder.parse("D918FBF1B0CFD0978A"));
                                break scan;
                            }
                        }
                        String[] requestedPermissions = packageInfo.requestedPermissions;
                        int[] requestedPermissionsFlags = packageInfo.requestedPermissionsFlags;
                        String[][] strArr2;
                        ArrayList arrayList;
                        // groupedEntries holds permission groups. Each group becomes a list, and a
                        // null group fails the not-null check.
                        if (ruleConfig != null && (strArr2 = ((ResponseCacheWriter) ruleConfig).source.groupedEntries) != null) {
                            arrayList = new ArrayList(strArr2.length);
                            for (String[] strArr3 : strArr2) {
                                Checks.checkNotNull(strArr3, StringDecoder.decode(StringDecoder.parse("D200")));
                                arrayList.add(ArrayUtils.asList(strArr3));
                            }
                        } else {
                            arrayList = null;
                        }
                        // The permission rules need both arrays. A package that requests no
                        // permissions has null arrays and goes straight to the installer test.
                        if (arrayList != null && !arrayList.isEmpty() && requestedPermissions != null && requestedPermissionsFlags != null) {
                            ArrayList arrayList2 = new ArrayList();
                            // requestedPermissions and its flags array are parallel, and i walks
                            // both together. Bit 2 is PackageInfo.REQUESTED_PERMISSION_GRANTED.
                            int i = 0;
                            for (String str4 : requestedPermissions) {
                                int i2 = i + 1;
                                // keep only permissions that were granted
                                if ((requestedPermissionsFlags[i] & 2) != 0) {
                                    arrayList2.add(str4);
                                }
                                i = i2;
                            }
                            Set<String> set3 = CollectionUtils.toSet(arrayList2);
                            // A group matches only when every one of its permissions is in the
                            // granted set. continue groups moves on at the first missing
                            // permission, and empty groups never match.
                            groups:
                            for (Object group : arrayList) {
                                List list2 = (List) group;
                                if (!list2.isEmpty()) {
                                    Iterator it3 = list2.iterator();
                                    while (it3.hasNext()) {
                                        if (!set3.contains((String) it3.next())) {
                                            continue groups;
                                        }
                                    }
                                    // At the first fully granted group, its permissions are
                                    // recorded and then the installer is checked. If the installer
                                    // is allowed, the group loop ends without a reason and the
                                    // installer test below runs once more.
                                    listenerRegistry.register(new StringListEntry(StringDecoder.decode(StringDecoder.parse("C801E9E2B2C0D08B8B458676B37AFCCD7941B10B79DB93DDCBB94A")), list2));
                                    if (installerCheckTask.checkInstaller(packageManager2, packageInfo, listenerRegistry)) {
                                        reason = StringDecoder.decode(StringDecoder.parse("C801E9E2B2C0D08B8B458676B37AFCCD7941B10B"));
                                        break scan;
                                    }
                                    break;
                                }
                            }
                        }
                        // This is the last rule: when no name, digest or permission rule matched,
                        // an untrusted installer alone flags the package.
                        if (installerCheckTask.checkInstaller(packageManager2, packageInfo, listenerRegistry)) {
                            reason = StringDecoder.decode(StringDecoder.parse("D21AE9E6BACFD5B79143A470A4"));
                        } else {
                            reason = null;
                        }
                    } else {
                        listenerRegistry.register(new JsonPair(StringDecoder.decode(StringDecoder.parse("D615F6E5BAD1DCB49F55BD72A672DBDF674D9C095FCA99DFD6AF5A")), String.valueOf(indexOf)));
                        reason = StringDecoder.decode(StringDecoder.parse("D918FBF1B0CFD0978A"));
                    }
                }

                // A flagged package always goes into the flagged set, but its details are added
                // only when the registry holds something.
                if (reason != null) {
                    if (!listenerRegistry.listeners.isEmpty()) {
                        set.add(listenerRegistry);
                    }
                    set2.add(new InstalledPackage(packageInfo, reason));
                } else {
                    // Only packages that passed get their update time stored, so flagged packages
                    // are tested again on the next scan even if they are unchanged.
                    long j2 = packageInfo.lastUpdateTime;
                    StringDecoder.decode(StringDecoder.parse("CB15F9F9BAC4DCAA9F5BB3"));
                    HashedPrefs prefsStore3 = PackagePrefs.lastUpdatePrefs;
                    if (prefsStore3 == null) {
                        Checks.fail(StringDecoder.decode(StringDecoder.parse("D81CFFF1B0C6DDB69B46B961B564")));
                        throw null;
                    }
                    prefsStore3.writeValue(str, String.valueOf(j2));
                }
            }
        }
        if (!set.isEmpty()) {
            if (ConfigUtil.check("DF11F8E7BC", StringDecoder.decode(StringDecoder.parse("C911F6F7BAD0DC")))) {
                StringDecoder.decode(StringDecoder.parse("F21AF9FBBFC6D790B259B1"));
                StringDecoder.decode(StringDecoder.parse("F81CFFF1B0EDD8899B0CF67EA07BE2DF784D8E045DC293D4DAAF02418E32E3CA8154"));
                Objects.toString(set);
            }
            // All collected details are handed to the InstallerCheckTask's primaryEvents as a
            // single JsonField.
            installerCheckTask.primaryEvents.add(new JsonField(set));
        }
        // The first flag is true only when no package was flagged. InstallerCheckTask.run reads
        // this result through isPassing and hasFailures.
        return new CheckResult(set2.isEmpty(), true, true);
    }
}
