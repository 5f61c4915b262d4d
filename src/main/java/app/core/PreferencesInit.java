package app.core;

public final class PreferencesInit {
    public static int flag;

    private PreferencesInit() {
    }
}
