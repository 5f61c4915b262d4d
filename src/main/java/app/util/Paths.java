/*
 * Joins a directory and a name into one path string.
 */
package app.util;

public final class Paths {
    private Paths() {
    }

    /** A path under a directory: the name after the directory, with one separator between. */
    public static String join(String directory, String name) {
        // For example, ("/data", "a") and ("/data/", "a") both give "/data/a". A leading slash in
        // name is kept, so ("/data", "/a") gives "/data//a".
        return directory.endsWith("/") ? directory + name : directory + "/" + name;
    }
}
