package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated messages. dynamicMethod(n) runs method n through the method-number table
 * FieldTypeSwitchMap.ORDINALS: 4 a new message, 5 a builder, 3 the schema info, 6 the default
 * instance, 7 the parser, 1 the initialised flag. A message that does not override it gets that
 * behaviour from its registered default instance.
 */
public abstract class MessageLite implements ProtoMessage {
    private static final ConcurrentHashMap<Class, MessageLite> defaultInstances = new ConcurrentHashMap();
    private static final ConcurrentHashMap<Class, MessageParser> parsers = new ConcurrentHashMap();

    public UnknownFields unknownFields = UnknownFields.DEFAULT;

    public static <T extends MessageLite> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    public Object dynamicMethod(int method) {
        MessageLite defaultInstance = defaultInstances.get(getClass());
        switch (FieldTypeSwitchMap.ORDINALS[method - 1]) {
            case 1:
                try {
                    return getClass().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case 2:
                return new SettingsBuilder(defaultInstance);
            case 3:
                return new RawMessageInfo(defaultInstance, "", new Object[0]);
            case 4:
                return defaultInstance;
            case 5:
                return parsers.computeIfAbsent(getClass(), type -> new LazyMessageParser());
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final BaseMessage newBuilderForType() {
        return (BaseMessage) dynamicMethod(5);
    }

    public final BaseMessage createBuilder() {
        return newBuilderForType();
    }
}
