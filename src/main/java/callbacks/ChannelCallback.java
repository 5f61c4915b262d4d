/*
 * A one-method function type over Object, so callers cast the argument and the result.
 */
package callbacks;

/** A one-argument function. */
public interface ChannelCallback {
    Object invoke(Object argument);
}
