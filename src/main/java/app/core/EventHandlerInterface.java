package app.core;

import android.os.Bundle;
import android.os.IInterface;

/** Receives the service's measurement events. */
public interface EventHandlerInterface extends IInterface {
    void onEvent(long time, Bundle params, String origin, String name);

    int getIdentityHash();
}
