package app.core;

/** Marks a class that defines measurement flags. */
public interface FlagProvider {
}
