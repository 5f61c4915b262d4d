package metadata;

/** The key handler a text helper is built with. */
public final class KeyHandler {
}
