/*
 * Collects report items in two lists and sends them as one ReportData through the SecurityContext.
 * Callers fill primaryEvents and secondaryEvents with the add methods and then call flush. flush
 * drops a batch equal to the one last sent, or else calls enqueue. enqueue either queues copies of
 * both lists on the reporter or calls dispatch, which reports right away; both paths clear the
 * lists afterwards. updateStatus separately records a passing or failing status per key in the
 * shared Storage, under that Storage's lock.
 */
package app.events;

import android.util.Log;

import app.text.StringDecoder;

import config.ConfigUtil;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Objects;

import core.Storage;

import stats.Counter;

import app.auth.AppInfo;
import app.auth.CertificateJsonField;
import app.auth.CheckResult;
import app.auth.Check;
import app.auth.CheckStatus;
import app.auth.JsonPair;
import app.auth.JsonRecord;
import app.auth.ReportData;
import app.auth.SecurityContext;
import app.auth.StringListEntry;

import timing.TimeProvider;

public abstract class BatchingSender implements Check {
    public final SecurityContext sink;
    public final Storage storage;
    public final TimeProvider throttler;
    /**
     * Certificates and pending records go here. They are sent as the first list of each
     * ReportData.
     */
    public final ArrayList primaryEvents = new ArrayList<>();
    public final ArrayList secondaryEvents = new ArrayList<>();
    /**
     * Stays null until the first batch that is not dropped. flush compares each new batch with
     * this one.
     */
    public ArrayList lastSent = null;

    static {
        StringDecoder.decode(StringDecoder.fromHex("F21AF9FBBFC6D790B259B1"));
    }

    public BatchingSender(SecurityContext securityContext) {
        this.sink = securityContext;
        // The appInfo delegate is cast to Storage, so it must be a Storage.
        this.storage = (Storage) securityContext.appInfo.delegate;
        this.throttler = new TimeProvider();
    }

    public static CheckResult timed(Task task) {
        // Converts nanoseconds to milliseconds. For example, a start of 5000 ms and an end of 5012
        // ms store a timestamp of 12.
        long currentTimeMillis = System.nanoTime() / 1000000;
        CheckResult checkResult = task.run();
        checkResult.timestamp = Long.valueOf((System.nanoTime() / 1000000) - currentTimeMillis);
        return checkResult;
    }

    public static void setFlag(FlagHolder flagHolder, int flag) {
        // A null holder is ignored. Any other holder is cast to Counter, so a holder of a
        // different type throws ClassCastException.
        if (flagHolder != null) {
            Counter counter = (Counter) flagHolder;
            int i2 = counter.count;
            // Sets the flag's bits: count 1 with flag 3 gives 3.
            if ((i2 & flag) != flag) {
                counter.count = i2 | flag;
                // Logging and recording happen only when bits were added. For example, count 3
                // with flag 2 returns without doing either.
                String s = String.format(StringDecoder.decode(StringDecoder.fromHex("FD15F3FEBEC799909116B77FAD78F6DF7E4DFE074BCF94D6CDFC0341D724A0958A42E2")), Integer.valueOf(counter.count));
                Log.v(StringDecoder.decode(StringDecoder.fromHex("F818FBFCBC")), s);
                counter.record(StringDecoder.decode(StringDecoder.fromHex("FE2CDFD1FB8E99")) + counter.count);
            }
        }
    }

    public static boolean isVerbose(Integer num) {
        // True only for values of 3 or more. Null returns false.
        return num != null && num.intValue() > 2;
    }

    public final void flush(String str, Integer num) {
        ArrayList arrayList = this.primaryEvents;
        // The combined batch lists primary events first, then secondary ones.
        ArrayList arrayList2 = new ArrayList(this.secondaryEvents.size() + arrayList.size());
        arrayList2.addAll(arrayList);
        ArrayList arrayList3 = this.secondaryEvents;
        arrayList2.addAll(arrayList3);
        ArrayList arrayList4 = this.lastSent;
        boolean z = false;
        // Equality here means same size plus containsAll both ways, so order is ignored. [b,a]
        // after [a,b] is dropped, [a,a] after [a,b] is sent. A dropped batch is cleared unsent.
        if (arrayList4 != null && arrayList4.size() == arrayList2.size() && this.lastSent.containsAll(arrayList2)
                && arrayList2.containsAll(arrayList4)) {
            z = true;
        }
        if (z) {
            arrayList.clear();
            arrayList3.clear();
            return;
        }
        // lastSent is updated only for batches that go on to be sent, so a repeated batch is
        // compared with the last one actually sent.
        this.lastSent = arrayList2;
        enqueue(str, num);
    }

    public final void addCertificate(String str, X509Certificate x509Certificate) {
        if (ConfigUtil.check("DF11F8E7BC", StringDecoder.decode(StringDecoder.fromHex("C911F6F7BAD0DC")))) {
            StringDecoder.decode(StringDecoder.fromHex("F21AF9FBBFC6D790B259B1"));
            StringDecoder.decode(StringDecoder.fromHex("F81CFFF1B0EDD8899B0CF6"));
            StringDecoder.decode(StringDecoder.fromHex("9754F3FCBDCC83C4"));
            x509Certificate.toString();
        }
        // Certificates go to primaryEvents tagged 0. Lists added through addEvents use tag 1 in
        // secondaryEvents.
        this.primaryEvents.add(new CertificateJsonField(0, x509Certificate, str));
    }

    public final void updateStatus(String str, CheckResult checkResult) {
        CheckStatus checkStatus;
        // The status is PASSING only when the result has no failures.
        if (!checkResult.hasFailures()) {
            checkStatus = CheckStatus.PASSING;
        } else {
            checkStatus = CheckStatus.FAILING;
        }
        Long ts = checkResult.timestamp;
        Storage storage = this.storage;
        // All changes to storage.records happen under the Storage monitor, so other code that
        // locks it sees each record updated as a whole.
        synchronized (storage) {
            JsonRecord checkResult2 = (JsonRecord) storage.records.get(str);
            if (checkResult2 != null) {
                // An existing record keeps its old timestamp when the result has none. Only its
                // status changes.
                if (ts != null) {
                    checkResult2.payload = checkStatus;
                    checkResult2.timestamp = ts.longValue();
                } else {
                    checkResult2.payload = checkStatus;
                }
            } else {
                JsonRecord checkStatus2 = new JsonRecord();
                checkStatus2.payload = checkStatus;
                checkStatus2.timestamp = ts;
                storage.records.put(str, checkStatus2);
            }
        }
    }

    public final void dispatch(String str) {
        ArrayList arrayList = this.primaryEvents;
        // Does nothing when both lists are empty.
        if (!arrayList.isEmpty() || !this.secondaryEvents.isEmpty()) {
            SecurityContext securityContext = this.sink;
            ReportChannel channel = securityContext.listener;
            AppInfo appInfo = securityContext.appInfo;
            Storage recordStorage = (Storage) appInfo.delegate;
            // getClass() throws NullPointerException when source is null, so a missing source
            // stops the dispatch before anything is reported.
            securityContext.source.getClass();
            boolean active = securityContext.hasToken;
            ReportData reportData = new ReportData(appInfo, channel, str, arrayList, this.secondaryEvents, recordStorage, active);
            securityContext.reporter.report(reportData);
            // Both lists are cleared after report returns.
            arrayList.clear();
            this.secondaryEvents.clear();
        }
    }

    public final void enqueue(String str, Integer num) {
        // Queues only when this config check fails and the level is not 3. A null level counts as
        // 3, so a null level or a level of 3 always leads to dispatch.
        if (!ConfigUtil.check("D915E9FBB8", StringDecoder.decode(StringDecoder.fromHex("D915E9FBB8")))) {
            Integer num2 = 3;
            if (num == null) {
                num = num2;
            }
            this.throttler.getClass();
            if (num.intValue() != num2.intValue()) {
                ArrayList arrayList = this.primaryEvents;
                if (arrayList.isEmpty() && this.secondaryEvents.isEmpty()) {
                    return;
                }
                // Copies are queued so that clearing the live lists below leaves the queued
                // report's contents unchanged.
                ArrayList list = new ArrayList(arrayList.size());
                list.addAll(arrayList);
                ArrayList pending = this.secondaryEvents;
                ArrayList list2 = new ArrayList(pending.size());
                list2.addAll(pending);
                SecurityContext securityContext = this.sink;
                ReportChannel channel = securityContext.listener;
                AppInfo appInfo = securityContext.appInfo;
                Storage recordStorage = (Storage) appInfo.delegate;
                securityContext.source.getClass();
                boolean active = securityContext.hasToken;
                ReportData reportData = new ReportData(appInfo, channel, str, list, list2, recordStorage, active);
                securityContext.reporter.queue.add(reportData);
                arrayList.clear();
                pending.clear();
                return;
            }
        }
        // Reached when the config check passes or the level is 3. In both cases the report is sent
        // right away.
        dispatch(str);
    }

    public final void addRecord(String str, String str2) {
        if (ConfigUtil.check("DF11F8E7BC", StringDecoder.decode(StringDecoder.fromHex("C911F6F7BAD0DC")))) {
            StringDecoder.decode(StringDecoder.fromHex("F21AF9FBBFC6D790B259B1"));
            StringDecoder.decode(StringDecoder.fromHex("FD11FBE6AED1DCC48A53A567A879F29E6940BB0655E793DEDAE60E"));
            StringDecoder.decode(StringDecoder.fromHex("9754F3FCBDCC83C4"));
        }
        // String pairs added here go to secondaryEvents. addPendingRecord puts the same type into
        // primaryEvents.
        this.secondaryEvents.add(new JsonPair(str, str2));
    }

    public final void addEvents(String str, ArrayList arrayList) {
        if (ConfigUtil.check("DF11F8E7BC", StringDecoder.decode(StringDecoder.fromHex("C911F6F7BAD0DC")))) {
            StringDecoder.decode(StringDecoder.fromHex("F21AF9FBBFC6D790B259B1"));
            StringDecoder.decode(StringDecoder.fromHex("FD11FBE6AED1DCC48A53A567A879F29E6940BB0655E793DEDAE60E"));
            StringDecoder.decode(StringDecoder.fromHex("9754F3FCBDCC83C4"));
            Objects.toString(arrayList);
        }
        this.secondaryEvents.add(new CertificateJsonField(1, arrayList, str));
    }

    public final void addPendingRecord(String str, String str2) {
        if (ConfigUtil.check("DF11F8E7BC", StringDecoder.decode(StringDecoder.fromHex("C911F6F7BAD0DC")))) {
            StringDecoder.decode(StringDecoder.fromHex("F21AF9FBBFC6D790B259B1"));
            StringDecoder.decode(StringDecoder.fromHex("F81CFFF1B0EDD8899B0CF6"));
            StringDecoder.decode(StringDecoder.fromHex("9754F3FCBDCC83C4"));
        }
        this.primaryEvents.add(new JsonPair(str, str2));
    }

    public final void addBatch(String str, ArrayList arrayList) {
        if (ConfigUtil.check("DF11F8E7BC", StringDecoder.decode(StringDecoder.fromHex("C911F6F7BAD0DC")))) {
            StringDecoder.decode(StringDecoder.fromHex("F21AF9FBBFC6D790B259B1"));
            StringDecoder.decode(StringDecoder.fromHex("FD11FBE6AED1DCC48A53A567A879F29E6940BB0655E793DEDAE60E"));
            StringDecoder.decode(StringDecoder.fromHex("9754F3FCBDCC83C4"));
            Objects.toString(arrayList);
        }
        // String lists are wrapped as a StringListEntry in secondaryEvents.
        this.secondaryEvents.add(new StringListEntry(str, arrayList));
    }
}
