/*
 * Pairs an event store with the writer that schedules uploads; both are typed Object, so users
 * must cast them.
 */
package scheduler;

/** The store events go into and the writer that schedules their upload. */
public final class EventContextHolder {
    public final Object eventStore;
    public final Object writer;

    public EventContextHolder(Object eventStore, Object writer) {
        this.eventStore = eventStore;
        this.writer = writer;
    }
}
