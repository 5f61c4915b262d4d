package app.ui;

/** A state object whose meaning depends on its kind; target is what it is about. */
public final class AppState {
    public final int kind;
    public final Object target;

    public AppState(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
