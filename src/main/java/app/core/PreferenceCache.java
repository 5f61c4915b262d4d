/*
 * Looks up a cached preference value by its key.
 */
package app.core;

public interface PreferenceCache {
    Object getValue(String key);
}
