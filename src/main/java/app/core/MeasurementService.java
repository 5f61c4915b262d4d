package app.core;

import android.os.Bundle;
import android.os.IInterface;

import dynamic.ObjectWrapper;

/** The measurement service's calls; results come back through the callback binders. */
public interface MeasurementService extends IInterface {
    void beginAdUnitExposure(String name, long j);

    void clearConditionalUserProperty(String name, String origin, Bundle bundle);

    void clearMeasurementEnabled(long j);

    void endAdUnitExposure(String name, long j);

    void generateEventId(ResultCallback event);

    void getAppInstanceId(ResultCallback appInstanceIdListener);

    void getCachedAppInstanceId(ResultCallback event);

    void getConditionalUserProperties(String origin, String name, ResultCallback event);

    void getCurrentScreenClass(ResultCallback screenClassListener);

    void getCurrentScreenName(ResultCallback screenNameListener);

    void getGmpAppId(ResultCallback gmpAppIdListener);

    void getMaxUserProperties(String name, ResultCallback event);

    void getSessionId(ResultCallback sessionIdListener);

    void getUserProperties(String origin, String name, boolean z, ResultCallback event);

    void initialize(ObjectWrapper context, KeyManager keyManager, long j);

    void logEvent(String type, String action, Bundle bundle, boolean z, boolean z2, long j);

    void logHealthData(int type, String message, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third);

    void onActivityCreatedByScionActivityInfo(CipherSpecConfig activityWrapper, Bundle bundle, long j);

    void onActivityDestroyedByScionActivityInfo(CipherSpecConfig activityWrapper, long j);

    void onActivityPausedByScionActivityInfo(CipherSpecConfig activityWrapper, long j);

    void onActivityResumedByScionActivityInfo(CipherSpecConfig activityWrapper, long j);

    void onActivitySaveInstanceStateByScionActivityInfo(CipherSpecConfig activityWrapper, ResultCallback bundleCallback, long j);

    void onActivityStartedByScionActivityInfo(CipherSpecConfig activityWrapper, long j);

    void onActivityStoppedByScionActivityInfo(CipherSpecConfig activityWrapper, long j);

    void registerOnMeasurementEventListener(EventHandlerInterface eventHandler);

    void resetAnalyticsData(long j);

    void retrieveAndUploadBatches(BatchCallback uploader);

    void setConditionalUserProperty(Bundle bundle, long j);

    void setConsentThirdParty(Bundle bundle, long j);

    void setCurrentScreenByScionActivityInfo(CipherSpecConfig activityWrapper, String screenName, String screenClass, long j);

    void setDataCollectionEnabled(boolean enabled);

    void setDefaultEventParameters(Bundle bundle);

    void setMeasurementEnabled(boolean enabled, long j);

    void setSessionTimeoutDuration(long j);

    void setUserId(String id, long j);

    void setUserProperty(String appId, String str, ObjectWrapper iObjectWrapper, boolean z, long j);
}
