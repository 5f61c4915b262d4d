/*
 * Bundles the parts of a message schema in final fields set once; the objects array is stored as
 * given.
 */
package app.core;

/** A message's schema: its default instance, info string and field objects. */
public final class RawMessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
