package glyphs;

public final class Flags {
    public static int value;

    private Flags() {
    }
}
