/*
 * Constructs every check once from the shared settings, security configuration and broadcaster,
 * then exposes them through getChecks as a list of Check in a fixed order. Most checks report
 * through the same broadcaster, which is also kept as the result store. The keyguard status check
 * is optional: it exists only when the platform supplies a KeyguardManager, so the list can
 * contain a null element. keyCheck is cleared here and is not part of the list.
 */
package app.auth;

import android.app.KeyguardManager;
import android.content.Context;

import app.core.AppSettings;
import app.events.BroadcastSender;
import app.events.ResultSink;
import app.events.TextInputHelper;
import app.ui.AppState;

import java.util.ArrayList;
import java.util.Arrays;

public final class CheckRegistry {
    public final ReportTask clockCheck;
    public final SecurityContext config;
    public final NativeChecks debugCheck;
    public final SettingsCheck deviceCheck;
    public final DeviceCheck emulatorCheck;
    public final ResultSink store;
    public final FileCheckTask hookCheck;
    public final ListeningWorker installerCheck;
    public InstallerCheckTask keyCheck;
    public final RequestHandler keyguardCheck;
    /**
     * Null unless a KeyguardManager was available during construction.
     */
    public KeyguardStatusCheck pendingCheck = null;
    public final KeystoreCheck propertyCheck;
    public final AppChecker rootCheck;
    public final SignatureCheck signatureCheck;
    public final TaskWorker tamperCheck;
    public BiometricStatusCheck lockCheck;
    public final DisabledWorker networkCheck;
    public final EmptyCheck storageCheck;
    public final ContextOwner contextCheck;

    public CheckRegistry(Context context, AppSettings settings, SecurityContext config, DependencyContainer data, TextInputHelper verifier, BroadcastSender broadcaster) {
        this.keyCheck = null;
        this.lockCheck = null;
        this.config = config;
        this.store = broadcaster;
        // getSystemService can return null; in that case no AppState is made and the keyguard
        // status check below is skipped.
        KeyguardManager km = context.getSystemService(KeyguardManager.class);
        AppState kg = km != null ? new AppState(21, km) : null;
        AppChecker af = new AppChecker(this.config, settings, broadcaster, new StorageHolder(context));
        TaskWorker sc = new TaskWorker(this.config, settings, broadcaster);
        FileCheckTask sic = new FileCheckTask(this.config, settings, broadcaster);
        NativeChecks dc = new NativeChecks(this.config, settings, broadcaster);
        SignatureCheck sc2 = new SignatureCheck(this.config, settings, broadcaster, data.registrationStatus, verifier);
        ListeningWorker ic = new ListeningWorker(this.config, settings, broadcaster, data.registrationStatus);
        DisabledWorker iic = new DisabledWorker(this.config);
        ((AppState) ((TextInputHelper) this.config.source).keyHandler).update();
        SecurityContext securityContext = this.config;
        ResultSource pr = data.keyStorage;
        KeystoreCheck rlc = new KeystoreCheck(securityContext, broadcaster, context, pr);
        BiometricStatusCheck kc = new BiometricStatusCheck(context, settings, broadcaster);
        this.lockCheck = kc;
        RequestHandler kgc = new RequestHandler(this.config, broadcaster);
        if (kg != null) {
            KeyguardStatusCheck pkpc = new KeyguardStatusCheck(kg, settings, broadcaster);
            this.pendingCheck = pkpc;
        }
        ReportTask tc = new ReportTask(this.config, broadcaster);
        SettingsCheck src = new SettingsCheck(this.config, broadcaster);
        DeviceCheck eac = new DeviceCheck(this.config, broadcaster);
        // Two separate getInstance calls, each with a new HashedPrefs, feed the storage and
        // context checks; whether they share one policy depends on getInstance.
        CheckPolicy ss = CheckPolicy.getInstance(new HashedPrefs(context));
        EmptyCheck ntc = new EmptyCheck(this.config, broadcaster, ss);
        SecurityContext securityContext2 = this.config;
        CheckPolicy ss2 = CheckPolicy.getInstance(new HashedPrefs(context));
        ContextOwner cc = new ContextOwner(securityContext2, broadcaster, ss2);
        this.deviceCheck = src;
        this.tamperCheck = sc;
        this.hookCheck = sic;
        this.debugCheck = dc;
        this.signatureCheck = sc2;
        this.installerCheck = ic;
        this.networkCheck = iic;
        this.propertyCheck = rlc;
        this.rootCheck = af;
        this.keyguardCheck = kgc;
        this.storageCheck = ntc;
        this.emulatorCheck = eac;
        this.clockCheck = tc;
        this.contextCheck = cc;
    }

    /**
     * Builds a new ArrayList on each call, so callers may change it without touching the registry.
     * The order runs from the signature check to the context check; pendingCheck may be null, and
     * keyCheck is not included.
     */
    public final ArrayList<Check> getChecks() {
        Check[] arr = {this.signatureCheck, this.tamperCheck, this.installerCheck, this.hookCheck, this.rootCheck, this.debugCheck, this.keyguardCheck, this.lockCheck, this.pendingCheck, this.propertyCheck, this.networkCheck, this.clockCheck, this.deviceCheck, this.emulatorCheck, this.storageCheck, this.contextCheck};
        return new ArrayList<>(Arrays.asList(arr));
    }
}
