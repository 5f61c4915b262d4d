/*
 * Message type wrapping one repeated items collection, exposed both by its size and as a List. Its
 * schema info refers to ConfigList.class, and DEFAULT_INSTANCE is registered with MessageLite on
 * class load.
 */
package app.core;

import java.util.List;

public final class EventList extends MessageLite {
    private static volatile MessageParser PARSER;
    private static final EventList DEFAULT_INSTANCE = new EventList();
    private ProtoCollection items = ProtoLists.EMPTY_LIST;

    static {
        MessageLite.registerDefaultInstance(EventList.class, DEFAULT_INSTANCE);
    }

    public static EventList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared DEFAULT_INSTANCE object as getDefaultInstance; no new instance or
     * copy is made.
     */
    public static EventList getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.core.MessageLite
    public final Object dynamicMethod(int i) {
        switch (FieldTypeSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new EventList();
            case 2:
                return new ConfigSelector(14, (ConfigBuilderOption) null);
            case 3:
                // ConfigList.class sits in the object array of the schema info built around the
                // default instance.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ConfigList.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (EventList.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser();
                            PARSER = messageParser;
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

    /**
     * Delegates to the items collection, so the count follows whatever collection the field holds
     * now.
     */
    public final int size() {
        return this.items.size();
    }

    /**
     * Returns the held collection itself, typed as List; this compiles because ProtoCollection is
     * a List subtype, and callers get the live field, not a copy.
     */
    public final List getItemsList() {
        return this.items;
    }
}
