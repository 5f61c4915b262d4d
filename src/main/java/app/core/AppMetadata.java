/*
 * Holds one event record as a lite message: eight fields whose presence is tracked by bits in
 * bitField, read through instance getters and has-checks, and written through static set and clear
 * helpers that take the target instance. A single default instance is built and registered when
 * the class loads. The clear helpers copy their reset values from that instance, and newBuilder
 * derives builders from it. dynamicMethod answers numbered requests by creating a fresh instance,
 * a builder, message info, the default instance or one shared parser.
 */
package app.core;

public final class AppMetadata extends MessageLite {
    /**
     * Shared instance created in the static block. Every clear helper reads its reset value from
     * here, so passing this object to a setter would change what later clears restore.
     */
    private static final AppMetadata defaultInstance;
    /**
     * Created on first request in dynamicMethod. It is volatile so that a parser published by one
     * thread is seen fully built by threads reading it outside the lock.
     */
    private static volatile MessageParser parserCache;
    /**
     * Presence bits, one per field: 1 appId, 2 appVersion, 4 eventName, 8 eventTime, 16 deviceId,
     * 32 osVersion, 64 locale and 128 sequence. Getters ignore these bits, so an unset field still
     * reads its initial value, which is 0 for the two long fields.
     */
    private int bitField;
    private String appId_ = "";
    private String appVersion_ = "";
    private String eventName_ = "";
    private long eventTime_;
    private String deviceId_ = "";
    private String osVersion_ = "";
    private String locale_ = "";
    private long sequence_;

    static {
        // Class initialization finishes before any static method runs, so defaultInstance is
        // non-null whenever a clear helper or newBuilder uses it.
        AppMetadata appMetadata = new AppMetadata();
        defaultInstance = appMetadata;
        registerDefaultInstance(AppMetadata.class, appMetadata);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The request number is shifted to a zero-based index and mapped through
        // FieldTypeSwitchMap before a case is chosen. A mapped value with no case reaches the
        // default branch, where throw null raises a NullPointerException.
        switch (FieldTypeSwitchMap.ORDINALS[method - 1]) {
            case 1:
                return new AppMetadata();
            case 2:
                // The builder starts from the shared default instance, not from the object this
                // method was called on.
                return new AppMetadataBuilder(defaultInstance);
            case 3:
                Object[] objects = {"", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", objects);
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked locking: the field is read once without the lock and again inside
                // it. Concurrent first callers therefore create a single parser, and later callers
                // skip synchronization.
                MessageParser parser = parserCache;
                if (parser == null) {
                    synchronized (AppMetadata.class) {
                        parser = parserCache;
                        if (parser == null) {
                            parser = new LazyMessageParser();
                            parserCache = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Returns the constant 1 no matter which fields are set.
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static AppMetadata getDefaultInstance() {
        return defaultInstance;
    }

    public static AppMetadataBuilder newBuilder() {
        // Casts whatever the base class builds for this type; this fails with ClassCastException
        // if that object is not an AppMetadataBuilder.
        return (AppMetadataBuilder) defaultInstance.newBuilderForType();
    }

    public final String getAppId() {
        return this.appId_;
    }

    public final String getAppVersion() {
        return this.appVersion_;
    }

    public final String getEventName() {
        return this.eventName_;
    }

    public final long getEventTime() {
        return this.eventTime_;
    }

    public final String getDeviceId() {
        return this.deviceId_;
    }

    public final String getOsVersion() {
        return this.osVersion_;
    }

    public final String getLocale() {
        return this.locale_;
    }

    public final boolean hasAppId() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasAppVersion() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasEventName() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasEventTime() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasDeviceId() {
        return (this.bitField & 16) != 0;
    }

    public final boolean hasOsVersion() {
        return (this.bitField & 32) != 0;
    }

    public final boolean hasLocale() {
        return (this.bitField & 64) != 0;
    }

    public final boolean hasSequence() {
        return (this.bitField & 128) != 0;
    }

    public final long getSequence() {
        return this.sequence_;
    }

    public static void setAppId(AppMetadata appMetadata, String str) {
        // Marks the field present and then stores the value, changing the given instance in place.
        // A later has-check returns true even if the stored value equals the default.
        appMetadata.bitField |= 1;
        appMetadata.appId_ = str;
    }

    public static void clearAppId(AppMetadata appMetadata) {
        // -2 has every bit set except 1, so this clears only the appId bit. The other clear
        // helpers use -3, -5, -17, -33 and -65 in the same way for bits 2, 4, 16, 32 and 64.
        appMetadata.bitField &= -2;
        appMetadata.appId_ = defaultInstance.appId_;
    }

    public static void setAppVersion(AppMetadata appMetadata, String str) {
        appMetadata.bitField |= 2;
        appMetadata.appVersion_ = str;
    }

    public static void clearAppVersion(AppMetadata appMetadata) {
        appMetadata.bitField &= -3;
        appMetadata.appVersion_ = defaultInstance.appVersion_;
    }

    public static void setEventName(AppMetadata appMetadata, String str) {
        appMetadata.bitField |= 4;
        appMetadata.eventName_ = str;
    }

    public static void clearEventName(AppMetadata appMetadata) {
        appMetadata.bitField &= -5;
        appMetadata.eventName_ = defaultInstance.eventName_;
    }

    public static void setEventTime(AppMetadata appMetadata, long j) {
        appMetadata.bitField |= 8;
        appMetadata.eventTime_ = j;
    }

    public static void setDeviceId(AppMetadata appMetadata, String str) {
        appMetadata.bitField |= 16;
        appMetadata.deviceId_ = str;
    }

    public static void clearDeviceId(AppMetadata appMetadata) {
        appMetadata.bitField &= -17;
        appMetadata.deviceId_ = defaultInstance.deviceId_;
    }

    public static void setOsVersion(AppMetadata appMetadata, String str) {
        appMetadata.bitField |= 32;
        appMetadata.osVersion_ = str;
    }

    public static void clearOsVersion(AppMetadata appMetadata) {
        appMetadata.bitField &= -33;
        appMetadata.osVersion_ = defaultInstance.osVersion_;
    }

    public static void setLocale(AppMetadata appMetadata, String str) {
        appMetadata.bitField |= 64;
        appMetadata.locale_ = str;
    }

    public static void clearLocale(AppMetadata appMetadata) {
        appMetadata.bitField &= -65;
        appMetadata.locale_ = defaultInstance.locale_;
    }

    public static void setSequence(AppMetadata appMetadata, long j) {
        appMetadata.bitField |= 128;
        appMetadata.sequence_ = j;
    }
}
