/*
 * Handles broadcasts by reading a string extra from the Intent, mapping it to a case index, and
 * forwarding a matching Tag to an EventDispatcher. Ten actions call dispatch on the stored
 * listener. Five go through the static EventDispatcher.dispatch, but only when extraListener is
 * non-null. One action carries a parcelable list, which is delivered to SdkState.packageCallback
 * or queued in EventDispatcher.pendingPackages. Null intents, intents without the key, null
 * contexts and unknown actions are ignored.
 */
package app.security2;

import config.ConfigUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.SdkState;

import app.text.StringDecoder;

import java.util.ArrayList;

import app.text.StringPreloader;

import app.screenprotect.Tag;

import dispatch.EventDispatcher;
import dispatch.PackageCallback;

public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Declared as EventListener but cast to EventDispatcher at every use in onReceive, so the
     * object supplied must be an EventDispatcher.
     */
    public final EventListener listener;
    /**
     * Used only as a null check: when it is null, the five extra actions are dropped. None of its
     * own methods are called here.
     */
    public final ExtraEventListener extraListener;

    static {
        // Preloads using the same hex key that onReceive later passes to StringDecoder.fromHex for
        // the action extra.
        StringPreloader.preload("F23ADCDD84E7F8B0BF", "EF7827735C7E37A205655C");
    }

    /**
     * Both arguments are stored without null checks; a null dispatcher makes the listener cases
     * throw NullPointerException when they are reached.
     */
    public ActionReceiver(EventDispatcher dispatcher, EventDispatcher extraDispatcher) {
        this.listener = dispatcher;
        this.extraListener = extraDispatcher;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || !intent.hasExtra(StringDecoder.decode(StringDecoder.fromHex("F23ADCDD84E7F8B0BF")))) {
            return;
        }
        // The extra must be a non-null String, because hashCode is called on it below without a
        // null check.
        String stringExtra = intent.getStringExtra(StringDecoder.decode(StringDecoder.fromHex("F23ADCDD84E7F8B0BF")));
        // The context is not used after this point; the check only ends handling early when it is
        // null.
        if (context == null) {
            return;
        }
        // Map the received action to a case index; unmatched actions stay at 65535.
        char c = 65535;
        // Matching happens in two stages: the hash picks a candidate case, and equalsDecoded
        // confirms the exact string. A string whose hash collides with a case but differs in
        // content keeps c at 65535.
        switch (stringExtra.hashCode()) {
            case -1367123171:
                if (ConfigUtil.equalsDecoded("D416FCE7A8C0D8909759B85AB264E0DB79", stringExtra)) {
                    c = 7;
                    break;
                }
                break;
            case -1226736817:
                if (ConfigUtil.equalsDecoded("DF11ECFBB8C6FB8D9052BF7DA6", stringExtra)) {
                    c = 6;
                    break;
                }
                break;
            case -881046147:
                if (ConfigUtil.equalsDecoded("CF15F7E2BED1", stringExtra)) {
                    c = 3;
                    break;
                }
                break;
            case -416447130:
                if (ConfigUtil.equalsDecoded("C817E8F7BECDCA8C9142", stringExtra)) {
                    c = 14;
                    break;
                }
                break;
            case -328950239:
                if (ConfigUtil.equalsDecoded("CB15E9E1B8CCDD81A145B367", stringExtra)) {
                    c = '\b';
                    break;
                }
                break;
            case 3506402:
                if (ConfigUtil.equalsDecoded("C91BF5E6", stringExtra)) {
                    c = 0;
                    break;
                }
                break;
            case 95458899:
                if (ConfigUtil.equalsDecoded("DF11F8E7BC", stringExtra)) {
                    c = 1;
                    break;
                }
                break;
            case 99463088:
                if (ConfigUtil.equalsDecoded("D31BF5F9A8", stringExtra)) {
                    c = 5;
                    break;
                }
                break;
            case 639597323:
                if (ConfigUtil.equalsDecoded("F323C5F0BAC0D2819A69BD76B864E1D1784D", stringExtra)) {
                    c = '\t';
                    break;
                }
                break;
            case 834063317:
                if (ConfigUtil.equalsDecoded("D615F6E5BAD1DC", stringExtra)) {
                    c = '\r';
                    break;
                }
                break;
            case 1107986850:
                if (ConfigUtil.equalsDecoded("DA10F8D7B5C2DB889B52", stringExtra)) {
                    c = 11;
                    break;
                }
                break;
            case 1129117765:
                if (ConfigUtil.equalsDecoded("C80DE9E6BECEEFB4B0", stringExtra)) {
                    c = '\f';
                    break;
                }
                break;
            case 1336193813:
                if (ConfigUtil.equalsDecoded("DE19EFFEBAD7D696", stringExtra)) {
                    c = 2;
                    break;
                }
                break;
            case 1556684755:
                if (ConfigUtil.equalsDecoded("CE1AEEE0AED0CD819A7FB860B576F9D26B5CB70A50FA9DC6CDBF4B", stringExtra)) {
                    c = 4;
                    break;
                }
                break;
            case 1558978392:
                if (ConfigUtil.equalsDecoded("DF11ECDFB4C7DC", stringExtra)) {
                    c = '\n';
                    break;
                }
                break;
            case 1580766949:
                if (ConfigUtil.equalsDecoded("C817E8F7BECDEB819D59A477A879F2", stringExtra)) {
                    c = 15;
                    break;
                }
                break;
        }
        ExtraEventListener extraListener = this.extraListener;
        EventListener listener = this.listener;
        // Cases 0 to 7, 14 and 15 dispatch through the stored listener. Cases 8 to 12 use the
        // static dispatch, guarded by extraListener. Case 13 reads a package list.
        switch (c) {
            case 0:
                ((EventDispatcher) listener).dispatch(Tag.variant09);
                return;
            case 1:
                ((EventDispatcher) listener).dispatch(Tag.variant03);
                return;
            case 2:
                ((EventDispatcher) listener).dispatch(Tag.variant13);
                return;
            case 3:
                ((EventDispatcher) listener).dispatch(Tag.variant02);
                return;
            case 4:
                ((EventDispatcher) listener).dispatch(Tag.variant15);
                return;
            case 5:
                ((EventDispatcher) listener).dispatch(Tag.variant06);
                return;
            case 6:
                ((EventDispatcher) listener).dispatch(Tag.variant05);
                return;
            case 7:
                ((EventDispatcher) listener).dispatch(Tag.variant07);
                return;
            case '\b':
                // The static call does not use extraListener itself; the null check alone decides
                // whether the Tag is sent.
                if (extraListener != null) {
                    EventDispatcher.dispatch(Tag.variant08);
                    return;
                }
                return;
            case '\t':
                if (extraListener != null) {
                    EventDispatcher.dispatch(Tag.variant12);
                    return;
                }
                return;
            case '\n':
                if (extraListener != null) {
                    EventDispatcher.dispatch(Tag.variant04);
                    return;
                }
                return;
            case 11:
                if (extraListener != null) {
                    EventDispatcher.dispatch(Tag.variant01);
                    return;
                }
                return;
            case '\f':
                if (extraListener != null) {
                    EventDispatcher.dispatch(Tag.variant14);
                    return;
                }
                return;
            case '\r':
                // The list is read under a second decoded key, separate from the action key. Its
                // elements are not type-checked here.
                ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra(StringDecoder.decode(StringDecoder.fromHex("F635D6C59AF1FCBBB778905C")));
                // A missing or empty list ends handling, so an empty list is never queued or
                // delivered.
                if (parcelableArrayListExtra == null || parcelableArrayListExtra.isEmpty()) {
                    return;
                }
                // Deliver now if a callback is active, otherwise keep the list for later.
                if (EventDispatcher.activeCallback != null) {
                    // When a callback is active but SdkState.packageCallback is null, the list is
                    // neither delivered nor queued.
                    PackageCallback packageCallback = SdkState.packageCallback;
                    if (packageCallback != null) {
                        packageCallback.onPackages(parcelableArrayListExtra);
                    }
                } else {
                    // Queued items accumulate across broadcasts in the shared static collection
                    // while no callback is active.
                    EventDispatcher.pendingPackages.addAll(parcelableArrayListExtra);
                    return;
                }
                return;
            case 14:
                ((EventDispatcher) listener).dispatch(Tag.variant11);
                return;
            case 15:
                ((EventDispatcher) listener).dispatch(Tag.variant10);
                return;
            default:
                return;
        }
    }
}
