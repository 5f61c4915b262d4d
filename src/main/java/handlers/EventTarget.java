/*
 * Accepts one named event with its time, parameters and origin.
 */
package handlers;

import android.os.Bundle;

public interface EventTarget {
    void dispatch(long time, Bundle params, String origin, String name);
}
