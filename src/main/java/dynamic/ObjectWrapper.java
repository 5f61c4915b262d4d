package dynamic;

import android.os.IInterface;

/** A local object handed to the service as a binder. */
public interface ObjectWrapper extends IInterface {
}
