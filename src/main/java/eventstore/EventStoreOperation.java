/*
 * One callback type for both uses, so each implementation casts its target to SQLiteDatabase or
 * Cursor as needed.
 */
package eventstore;

/** Work done on the event store: on the database inside a transaction, or on a cursor. */
public interface EventStoreOperation {
    Object apply(Object target);
}
