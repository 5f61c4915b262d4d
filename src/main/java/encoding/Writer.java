package encoding;

/** Where a message's fields are written. */
public interface Writer {
}
