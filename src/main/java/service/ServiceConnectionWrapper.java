/*
 * Passes service connect and disconnect callbacks unchanged to a delegate connection. Subclasses
 * can override either callback and still reach the delegate through the field.
 */
package service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** A connection that forwards to another one; the tracker does not record it. */
public class ServiceConnectionWrapper implements ServiceConnection {
    public final ServiceConnection delegate;

    public ServiceConnectionWrapper(ServiceConnection delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        delegate.onServiceConnected(name, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        delegate.onServiceDisconnected(name);
    }
}
