package app.core;

import android.os.IInterface;

/** A callback the service answers through. */
public interface ResultCallback extends IInterface {
}
