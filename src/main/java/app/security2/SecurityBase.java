/*
 * Static helpers on top of SdkState. They record an event in app preferences, switch FLAG_SECURE
 * on an activity window while mirroring it in a static flag, and start the native layer and the
 * single shared Listener.
 */
package app.security2;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import natives.Natives;

import logging.SdkState;

import app.text.StringDecoder;

import app.auth.HashedPrefs;

import app.events.Listener;

import app.system.PackagePrefs;

import checks.Checks;

public abstract class SecurityBase extends SdkState {
    public static boolean secureWindowEnabled = false;

    public static void reportEvent(Context context, String event) {
        PackagePrefs.holder.attach(context);
        StringDecoder.decode(StringDecoder.fromHex("CB15F9F9BAC4DCAA9F5BB3"));
        // attach runs first so that appPrefs can be set; if it is still null, the method fails
        // instead of writing.
        HashedPrefs prefs = PackagePrefs.appPrefs;
        if (prefs == null) {
            Checks.fail(StringDecoder.decode(StringDecoder.fromHex("CC1CF3E6BECFD0978A")));
            throw null;
        }
        // The event name is used as the key, and one fixed decoded string is written as its value.
        prefs.writeValue(event, StringDecoder.decode(StringDecoder.fromHex("8A")));
    }

    public static void setSecureWindow(Activity activity, boolean z) {
        if (!(activity instanceof Activity)) {
            throw new IllegalArgumentException(StringDecoder.decode(StringDecoder.fromHex("F81BF4E6BEDBCDC49343A567E175F09E6B46FE245DDD9BC5D6A8574F")));
        }
        if (activity.getWindow() == null) {
            throw new IllegalStateException(StringDecoder.decode(StringDecoder.fromHex("FA17EEFBADCACD9DDE41BF7DA578E29E635BFE0B51DDD2D2C9BD470D863EE9C095")));
        }
        if (z) {
            // 8192 is the value of FLAG_SECURE, so this sets that flag, using FLAG_SECURE as the
            // mask.
            activity.getWindow().setFlags(8192, WindowManager.LayoutParams.FLAG_SECURE);
            // The flag is static and shared by all activities, so it reflects the most recent
            // call, not any particular window.
            secureWindowEnabled = true;
        } else {
            activity.getWindow().clearFlags(8192);
            secureWindowEnabled = false;
        }
    }

    public static void initSecurity(Context context, PinConfig pinConfig) {
        Natives natives = Natives.a;
        StringDecoder.decode(StringDecoder.fromHex("D81BF4E6BEDBCD"));
        // natives.start runs on every call, whether or not the Listener already exists.
        natives.start(context, true);
        // Double-checked creation: only the first caller builds the Listener. Later calls with a
        // different PinConfig keep the first instance.
        if (Listener.instance == null) {
            synchronized (Listener.class) {
                if (Listener.instance == null) {
                    Listener.instance = new Listener(context, pinConfig);
                }
            }
        }
        SdkState.listener = Listener.instance;
    }
}
