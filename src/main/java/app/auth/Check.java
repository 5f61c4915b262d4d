/*
 * Contract for one switchable check run against an Android Context.
 */
package app.auth;

import android.content.Context;

public interface Check {
    boolean isEnabled();

    void run(Context context);
}
