/*
 * The private constructor means no instance exists outside this class.
 */
package support;

/** The tag of ConfigSelector's client constructor. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
