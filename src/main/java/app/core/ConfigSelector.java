/*
 * Builds a BaseMessage around the default instance of one of eighteen message types, chosen by an
 * integer kind. The one-argument constructor passes kind through unchanged. Each two-argument
 * overload uses its second argument only to select the overload. It then narrows kind to its own
 * accepted range and falls back to a fixed kind when the value is outside that range.
 */
package app.core;

import support.ConstructorMarker;

public final class ConfigSelector extends BaseMessage {
    public ConfigSelector(int kind) {
        super(defaultInstanceFor(kind));
    }

    /**
     * Accepts kinds 3 to 11; any other value becomes 2, so new ConfigSelector(20, obj) wraps the
     * SyncConfig default.
     */
    public ConfigSelector(int kind, Object b) {
        super(defaultInstanceFor(kind >= 3 && kind <= 11 ? kind : 2));
    }

    /**
     * Accepts kinds 15 to 17; any other value becomes 14, which is EventList.
     */
    public ConfigSelector(int kind, ConfigBuilderOption b) {
        super(defaultInstanceFor((kind >= 15 && kind <= 17) ? kind : 14));
    }

    /**
     * Keeps 13 (ExperimentConfig); every other kind becomes 12 (ClientInfo).
     */
    public ConfigSelector(int kind, ConstructorMarker b) {
        super(defaultInstanceFor((kind == 13) ? 13 : 12));
    }

    /**
     * Only 1 is kept. Every other kind becomes 0, which falls through to the default branch below,
     * so new ConfigSelector(0, 0) wraps ServiceConfig.
     */
    public ConfigSelector(int kind, int b) {
        super(defaultInstanceFor((kind == 1) ? 1 : 0));
    }

    private static MessageLite defaultInstanceFor(int kind) {
        switch (kind) {
            case 1:
                return ProfileConfig.getDefaultInstance();
            case 2:
                return SyncConfig.getDefaultInstance();
            case 3:
                return LoggingConfig.getDefaultInstance();
            case 4:
                return TimingSettings.getDefaultInstance();
            case 5:
                return AppIdentity.getDefaultInstance();
            case 6:
                return ThrottleConfig.getDefaultInstance();
            case 7:
                return ScheduleConfig.getDefaultInstance();
            case 8:
                return RetryConfig.getDefaultInstance();
            case 9:
                return BatchConfig.getDefaultInstance();
            case 10:
                return SamplingConfig.getDefaultInstance();
            case 11:
                return ConsentConfig.getDefaultInstance();
            case 12:
                return ClientInfo.getDefaultInstance();
            case 13:
                return ExperimentConfig.getDefaultInstance();
            case 14:
                return EventList.getDefaultInstance();
            case 15:
                return ConfigList.getDefaultInstance();
            case 16:
                return UserConfig.getDefaultInstance();
            case 17:
                return DeviceConfig.getDefaultInstance();
            default:
                // Reached for 0, for negative kinds and for any kind above 17.
                return ServiceConfig.getDefaultInstance();
        }
    }
}
