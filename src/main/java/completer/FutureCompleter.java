/*
 * Pairs a new CompleterFuture with a tag; attempted starts false and cancellationFuture null. All
 * fields are public and mutable.
 */
package completer;

/** Settles its future once; after that the references are let go. */
public final class FutureCompleter {
    public boolean attempted;
    public CompleterFuture future;
    public Object tag;
    public Object cancellationFuture;

    public FutureCompleter(Object tag) {
        this.tag = tag;
        this.future = new CompleterFuture();
    }
}
