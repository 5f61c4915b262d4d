package app.core;

/** The extensions a parse may meet. */
public final class ExtensionRegistry {
}
