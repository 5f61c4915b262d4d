/*
 * A value type for an encoding name: two instances with the same name are equal and hash alike.
 */
package encoding;

/** The name of a payload's encoding. */
public final class EncodedString {
    public final String name;

    public EncodedString(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares names only, so separate instances with one name work as the same map or set
        // key.
        return obj instanceof EncodedString && ((EncodedString) obj).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
