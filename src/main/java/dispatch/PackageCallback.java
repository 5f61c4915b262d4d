/*
 * Receives the app's flagged installed packages, one list per delivery.
 */
package dispatch;

import java.util.ArrayList;

/** The app's callback for flagged installed packages. */
public interface PackageCallback {
    void onPackages(ArrayList packages);
}
