/*
 * Client-side binder stub for a measurement service. Each method takes a Parcel from BinderProxy's
 * obtainParcel, writes its arguments in a fixed order and sends it with transact under a
 * method-specific code. The receiving side must read the fields in the same order under the same
 * code, so reordering writes or changing a code breaks the call without any compile error.
 * Booleans travel as ints 1 or 0, Bundles and descriptors as parcelables, and callbacks or wrapped
 * objects as strong binder interfaces so the remote side gets a binder for them. Every method
 * returns void, so any result must come back through a passed callback.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import binder.BinderProxy;
import dynamic.ObjectWrapper;

public final class MeasurementServiceProxy extends BinderProxy implements MeasurementService {
    @Override // app.core.MeasurementService
    public final void beginAdUnitExposure(String name, long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(name);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 23);
    }

    @Override // app.core.MeasurementService
    public final void clearConditionalUserProperty(String name, String origin, Bundle bundle) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(name);
        obtainParcel.writeString(origin);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        transact(obtainParcel, 9);
    }

    @Override // app.core.MeasurementService
    public final void clearMeasurementEnabled(long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeLong(j);
        transact(obtainParcel, 43);
    }

    @Override // app.core.MeasurementService
    public final void endAdUnitExposure(String name, long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(name);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 24);
    }

    @Override // app.core.MeasurementService
    public final void generateEventId(ResultCallback event) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, event);
        transact(obtainParcel, 22);
    }

    @Override // app.core.MeasurementService
    public final void getAppInstanceId(ResultCallback appInstanceIdListener) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, appInstanceIdListener);
        transact(obtainParcel, 20);
    }

    @Override // app.core.MeasurementService
    public final void getCachedAppInstanceId(ResultCallback event) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, event);
        transact(obtainParcel, 19);
    }

    @Override // app.core.MeasurementService
    public final void getConditionalUserProperties(String origin, String name, ResultCallback event) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(origin);
        obtainParcel.writeString(name);
        ParcelUtils.writeStrongInterface(obtainParcel, event);
        transact(obtainParcel, 10);
    }

    @Override // app.core.MeasurementService
    public final void getCurrentScreenClass(ResultCallback screenClassListener) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, screenClassListener);
        transact(obtainParcel, 17);
    }

    @Override // app.core.MeasurementService
    public final void getCurrentScreenName(ResultCallback screenNameListener) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, screenNameListener);
        transact(obtainParcel, 16);
    }

    @Override // app.core.MeasurementService
    public final void getGmpAppId(ResultCallback gmpAppIdListener) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, gmpAppIdListener);
        transact(obtainParcel, 21);
    }

    @Override // app.core.MeasurementService
    public final void getMaxUserProperties(String name, ResultCallback event) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(name);
        ParcelUtils.writeStrongInterface(obtainParcel, event);
        transact(obtainParcel, 6);
    }

    @Override // app.core.MeasurementService
    public final void getSessionId(ResultCallback sessionIdListener) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, sessionIdListener);
        transact(obtainParcel, 46);
    }

    @Override // app.core.MeasurementService
    public final void getUserProperties(String origin, String name, boolean z, ResultCallback event) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(origin);
        obtainParcel.writeString(name);
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        obtainParcel.writeInt(z ? 1 : 0);
        ParcelUtils.writeStrongInterface(obtainParcel, event);
        transact(obtainParcel, 5);
    }

    @Override // app.core.MeasurementService
    public final void initialize(ObjectWrapper context, InitParams initParams, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, context);
        ParcelUtils.writeParcelable(obtainParcel, initParams);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 1);
    }

    @Override // app.core.MeasurementService
    public final void logEvent(String type, String action, Bundle bundle, boolean z, boolean z2, long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(type);
        obtainParcel.writeString(action);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeInt(z ? 1 : 0);
        obtainParcel.writeInt(z2 ? 1 : 0);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 2);
    }

    @Override // app.core.MeasurementService
    public final void logHealthData(int type, String message, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(type);
        obtainParcel.writeString(message);
        ParcelUtils.writeStrongInterface(obtainParcel, first);
        ParcelUtils.writeStrongInterface(obtainParcel, second);
        ParcelUtils.writeStrongInterface(obtainParcel, third);
        transact(obtainParcel, 33);
    }

    @Override // app.core.MeasurementService
    public final void onActivityCreatedByScionActivityInfo(ActivityDescriptor activityWrapper, Bundle bundle, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, activityWrapper);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 53);
    }

    @Override // app.core.MeasurementService
    public final void onActivityDestroyedByScionActivityInfo(ActivityDescriptor activityWrapper, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, activityWrapper);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 54);
    }

    @Override // app.core.MeasurementService
    public final void onActivityPausedByScionActivityInfo(ActivityDescriptor activityWrapper, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, activityWrapper);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 55);
    }

    @Override // app.core.MeasurementService
    public final void onActivityResumedByScionActivityInfo(ActivityDescriptor activityWrapper, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, activityWrapper);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 56);
    }

    @Override // app.core.MeasurementService
    public final void onActivitySaveInstanceStateByScionActivityInfo(ActivityDescriptor activityWrapper, ResultCallback bundleCallback, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, activityWrapper);
        ParcelUtils.writeStrongInterface(obtainParcel, bundleCallback);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 57);
    }

    @Override // app.core.MeasurementService
    public final void onActivityStartedByScionActivityInfo(ActivityDescriptor activityWrapper, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, activityWrapper);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 51);
    }

    @Override // app.core.MeasurementService
    public final void onActivityStoppedByScionActivityInfo(ActivityDescriptor activityWrapper, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, activityWrapper);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 52);
    }

    @Override // app.core.MeasurementService
    public final void registerOnMeasurementEventListener(EventHandlerInterface eventHandler) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, eventHandler);
        transact(obtainParcel, 35);
    }

    @Override // app.core.MeasurementService
    public final void resetAnalyticsData(long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeLong(j);
        transact(obtainParcel, 12);
    }

    @Override // app.core.MeasurementService
    public final void retrieveAndUploadBatches(BatchCallback uploader) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, uploader);
        transact(obtainParcel, 58);
    }

    @Override // app.core.MeasurementService
    public final void setConditionalUserProperty(Bundle bundle, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 8);
    }

    @Override // app.core.MeasurementService
    public final void setConsentThirdParty(Bundle bundle, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 45);
    }

    @Override // app.core.MeasurementService
    public final void setCurrentScreenByScionActivityInfo(ActivityDescriptor activityWrapper, String screenName, String screenClass, long j) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, activityWrapper);
        obtainParcel.writeString(screenName);
        obtainParcel.writeString(screenClass);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 50);
    }

    @Override // app.core.MeasurementService
    public final void setDataCollectionEnabled(boolean enabled) {
        Parcel obtainParcel = obtainParcel();
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        obtainParcel.writeInt(enabled ? 1 : 0);
        transact(obtainParcel, 39);
    }

    @Override // app.core.MeasurementService
    public final void setDefaultEventParameters(Bundle bundle) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        transact(obtainParcel, 42);
    }

    @Override // app.core.MeasurementService
    public final void setMeasurementEnabled(boolean enabled, long j) {
        Parcel obtainParcel = obtainParcel();
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        obtainParcel.writeInt(enabled ? 1 : 0);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 11);
    }

    @Override // app.core.MeasurementService
    public final void setSessionTimeoutDuration(long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeLong(j);
        transact(obtainParcel, 14);
    }

    @Override // app.core.MeasurementService
    public final void setUserId(String id, long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(id);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 7);
    }

    @Override // app.core.MeasurementService
    public final void setUserProperty(String appId, String str, ObjectWrapper iObjectWrapper, boolean z, long j) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(appId);
        obtainParcel.writeString(str);
        ParcelUtils.writeStrongInterface(obtainParcel, iObjectWrapper);
        obtainParcel.writeInt(z ? 1 : 0);
        obtainParcel.writeLong(j);
        transact(obtainParcel, 4);
    }

    /**
     * Passes the binder, string and int straight to BinderProxy, whose obtainParcel and transact
     * every method here relies on.
     */
    public MeasurementServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
