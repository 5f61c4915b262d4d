package app.core;

import android.os.IInterface;

/** The callback of a batch upload. */
public interface BatchCallback extends IInterface {
}
