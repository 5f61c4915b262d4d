/*
 * One shared instance stands for a successful run that produced no value.
 */
package results;

/** The result of a function run for its effect. */
public final class SuccessResult {
    public static final SuccessResult INSTANCE = new SuccessResult();

    private SuccessResult() {
    }
}
