/*
 * Builds the objects the checks need around the Robolectric application context, and captures
 * every local broadcast for one action into sent. Tests assert through status, which reads the
 * JsonRecord kept per check title in the container's storage delegate; through flag, which reads a
 * boolean from the settings preferences; and through broadcastTitles. Every fixture binds the
 * process-wide PackagePrefs holder to its context, so prefs written by one test can still be
 * present when the next runs.
 */
package app.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import app.core.AppSettings;
import app.data.Payload;
import app.events.BroadcastSender;
import app.events.FlagProbe;
import app.events.Listener;
import app.events.TextInputHelper;
import app.security2.PinConfig;
import app.system.PackagePrefs;
import app.text.StringDecoder;

import broadcast.LocalBroadcaster;
import core.Storage;
import tasks.CheckCounter;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The SDK's parts built as SyncManager builds them, with the broadcasts they send kept in sent. */
final class SdkFixture {
    /**
     * The pin hash the config uses when the constructor is given none.
     */
    static final String HASH = "AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8=";

    /**
     * The one Robolectric application that every object the fixture builds shares.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final PinConfig config;
    final TextInputHelper helper;
    /**
     * A single counter handed to both the listener and the sender.
     */
    final CheckCounter holder = new CheckCounter(context);
    final DependencyContainer container;
    final SecurityContext security;
    final BroadcastSender sender;
    final AppSettings settings = new AppSettings(context, 0);
    final List<Intent> sent = new ArrayList<>();

    SdkFixture(String... hashes) {
        config = new PinConfig(context.getPackageName(), hashes.length == 0 ? new String[] {HASH} : hashes);
        // Set before helper and container are built from config, so both see this primary entry
        // list.
        config.primaryEntries = new String[] {"com.android.vending"};
        helper = new TextInputHelper(config);
        container = new DependencyContainer(new Payload(config), new ResultSource("round trip"));
        security = new SecurityContext(container, new Listener(new DeviceIntegrityInfo(context), 8, holder),
                config.packageName, helper, new Config() {
                });
        sender = new BroadcastSender(context, (FlagProbe) helper.fallbackHandler, holder);
        // Binds the static PackagePrefs holder to this context before any check reads or writes
        // package prefs.
        PackagePrefs.holder.attach(context);
        // Delivery to this receiver is not immediate; broadcastTitles runs the main looper so that
        // sent fills before it is read.
        LocalBroadcaster.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter(StringDecoder.decode(StringDecoder.prepare("EF35D6C19EE0E6ADB07099"))));
    }

    static String tk(String hex) {
        return StringDecoder.decode(StringDecoder.fromHex(hex));
    }

    /** The titles that were broadcast, after the main thread has delivered them. */
    List<String> broadcastTitles() {
        // Robolectric's paused main looper holds queued deliveries until idle runs them.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (Intent intent : sent) {
            // Reads one string extra from each captured intent; an intent without that extra
            // contributes null.
            titles.add(intent.getStringExtra(StringDecoder.decode(StringDecoder.prepare("F23ADCDD84E7F8B0BF"))));
        }
        return titles;
    }

    CheckStatus status(String title) {
        JsonRecord record = (JsonRecord) ((Storage) container.delegate).records.get(title);
        // Returns null when no check has recorded anything under that title yet.
        return record == null ? null : (CheckStatus) record.payload;
    }

    boolean flag(CheckKey key) {
        // A flag that was never written reads false.
        return settings.prefs.getBoolean(key.name(), false);
    }
}
