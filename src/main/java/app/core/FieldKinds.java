package app.core;

/** The method kinds a message's dynamicMethod serves. */
public final class FieldKinds {
    public static final int[] VALUES = {1, 2, 3, 4, 5, 6, 7};

    private FieldKinds() {
    }
}
