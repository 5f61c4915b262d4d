/*
 * Accepts only the numbers 1 and 2, so 0 and 3, for example, are rejected; callers share INSTANCE.
 */
package app.core;

public final class TwoValueVerifier implements NumberVerifier {
    public static final TwoValueVerifier INSTANCE = new TwoValueVerifier();

    @Override
    public final boolean accepts(int i) {
        if (i == 1 || i == 2) {
            return true;
        }
        return false;
    }
}
