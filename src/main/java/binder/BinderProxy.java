package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The client half of a Binder interface: writes the interface token and sends each call. */
public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    /**
     * The third parameter is ignored.
     */
    public BinderProxy(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * The interface token goes in first so that the remote side can verify the descriptor. The
     * caller then writes its arguments and passes the parcel to transact.
     */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and reads the reply's exception; a remote failure comes back unchecked. */
    public final void transact(Parcel data, int code) {
        // The call uses flag 0, so it is synchronous: remote.transact blocks until the reply
        // arrives.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // readException rethrows an exception that the remote side wrote into the reply, as an
            // unchecked exception in this thread.
            reply.readException();
        } catch (RemoteException e) {
            // Wraps RemoteException, such as a dead remote process, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        } finally {
            // Both parcels are recycled even on failure, so the caller must not touch data after
            // transact returns or throws.
            data.recycle();
            reply.recycle();
        }
    }
}
