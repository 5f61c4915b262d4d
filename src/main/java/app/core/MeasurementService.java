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

    void initialize(ObjectWrapper context, InitParams initParams, long j);

    void logEvent(String type, String action, Bundle bundle, boolean z, boolean z2, long j);

    void logHealthData(int type, String message, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third);

    void onActivityCreatedByScionActivityInfo(ActivityDescriptor activityWrapper, Bundle bundle, long j);

    void onActivityDestroyedByScionActivityInfo(ActivityDescriptor activityWrapper, long j);

    void onActivityPausedByScionActivityInfo(ActivityDescriptor activityWrapper, long j);

    void onActivityResumedByScionActivityInfo(ActivityDescriptor activityWrapper, long j);

    void onActivitySaveInstanceStateByScionActivityInfo(ActivityDescriptor activityWrapper, ResultCallback bundleCallback, long j);

    void onActivityStartedByScionActivityInfo(ActivityDescriptor activityWrapper, long j);

    void onActivityStoppedByScionActivityInfo(ActivityDescriptor activityWrapper, long j);

    void registerOnMeasurementEventListener(EventHandlerInterface eventHandler);

    void resetAnalyticsData(long j);

    void retrieveAndUploadBatches(BatchCallback uploader);

    void setConditionalUserProperty(Bundle bundle, long j);

    void setConsentThirdParty(Bundle bundle, long j);

    void setCurrentScreenByScionActivityInfo(ActivityDescriptor activityWrapper, String screenName, String screenClass, long j);

    void setDataCollectionEnabled(boolean enabled);

    void setDefaultEventParameters(Bundle bundle);

    void setMeasurementEnabled(boolean enabled, long j);

    void setSessionTimeoutDuration(long j);

    void setUserId(String id, long j);

    void setUserProperty(String appId, String str, ObjectWrapper iObjectWrapper, boolean z, long j);
}
