package app.core;

import android.os.Bundle;

/** A callback that takes a Bundle result; null when the call could not be made. */
public interface BundleReceiver extends ResultCallback {
    void deliver(Bundle result);
}
