package components;

/** A component a check task is bound to; carried only. */
public final class ComponentHolder {
}
