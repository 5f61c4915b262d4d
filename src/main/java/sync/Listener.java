package sync;

/** Work run once, for its side effects. */
public interface Listener {
    Object execute();
}
