package app.core;

/** Selects the list messages' constructor of ConfigSelector. */
public final class ConfigBuilderOption {
    private ConfigBuilderOption() {
    }
}
