/*
 * Holds a small lite-runtime message with an int, a boolean and two nested messages, and records
 * which of them were set in the bit mask zze. The static setters store a field and raise its bit,
 * the has methods test those bits, and the getters return stored values, using the nested default
 * instance in place of an unset message. dynamicMethod answers the runtime's generic requests,
 * such as a new instance, a builder or the parser, by way of FieldTypeSwitchMap.
 */
package app.core;

public final class ConsentSettings extends MessageLite {
	private static final ConsentSettings DEFAULT_INSTANCE;
	private static volatile MessageParser parser;
	/**
	 * Presence bits: 1 for zzf, 2 for zzg, 4 for zzh and 8 for zzi; a bit stays raised once set.
	 */
	private int zze;
	private int zzf;
	private NestedMessage zzg;
	private NestedMessage zzh;
	private boolean zzi;

	static {
		ConsentSettings consentSettings = new ConsentSettings();
		DEFAULT_INSTANCE = consentSettings;
		MessageLite.registerDefaultInstance(ConsentSettings.class, consentSettings);
	}

	public static ConsentSettingsBuilder newBuilder() {
		return (ConsentSettingsBuilder)DEFAULT_INSTANCE.createBuilder();
	}

    public final NestedMessage getRatCycleCount() {
        NestedMessage zzg = this.zzg;
        return zzg == null ? NestedMessage.getDefaultInstance() : zzg;
    }

    public final NestedMessage getBackToBackRat() {
        NestedMessage zzh = this.zzh;
        return zzh == null ? NestedMessage.getDefaultInstance() : zzh;
    }

    public final int getRadioCycleCount() {
        return zzf;
    }

    public final boolean getRadioCycleDuration() {
        return zzi;
    }

	public final boolean hasBackToBackRat() {
		if ((zze & 4) != 0) {
            return true;
        }
		return false;
	}

	@Override
	public final Object dynamicMethod(int i) {
		// The request code goes through ORDINALS[i - 1]. For example, dynamicMethod(6) reads
		// ORDINALS[5] = 4 and returns DEFAULT_INSTANCE, while any index left at 0 falls to
		// default.
		switch (FieldTypeSwitchMap.ORDINALS[i - 1]) {
			case 1:
				return new ConsentSettings();
			case 2:
				return new ConsentSettingsBuilder(DEFAULT_INSTANCE);
			case 3:
				Object[] objArr = {"", "", "", "", ""};
				ConsentSettings consentSettings = DEFAULT_INSTANCE;
				return new RawMessageInfo(consentSettings, "", objArr);
			case 4:
				return DEFAULT_INSTANCE;
			case 5:
				MessageParser messageParser = parser;
				// The field is volatile, so a reader sees a fully built parser without locking,
				// and the second read inside the lock stops two threads from each creating one.
				if (messageParser == null) {
					synchronized (ConsentSettings.class) {
						messageParser = parser;
						if (messageParser == null) {
							messageParser = new LazyMessageParser();
							parser = messageParser;
						}
					}
				}
				return messageParser;
			case 6:
				return (byte) 1;
			default:
				throw null;
		}
	}

	public static void setBackToBackRat(ConsentSettings consentSettings, NestedMessage message) {
		// getClass() throws NullPointerException for a null message before anything is stored, so
		// the bit is not raised.
		message.getClass();
		consentSettings.zzh = message;
		consentSettings.zze |= 4;
	}

	public static void setRadioCycleCount(ConsentSettings consentSettings, int count) {
		consentSettings.zze |= 1;
		consentSettings.zzf = count;
	}

	public static void setRadioCycleDuration(ConsentSettings consentSettings, boolean flag) {
		consentSettings.zze |= 8;
		consentSettings.zzi = flag;
	}

	public static void setRatCycleCount(ConsentSettings consentSettings, NestedMessage message) {
		// This setter accepts null and still raises bit 2, and getRatCycleCount then returns the
		// default instance.
		consentSettings.zzg = message;
		consentSettings.zze |= 2;
	}

	public final boolean hasRadioCycleDuration() {
		if ((zze & 8) != 0) {
            return true;
        }
		return false;
	}

	public final boolean hasRatCycleCount() {
		if ((zze & 2) != 0) {
            return true;
        }
		return false;
	}
}
