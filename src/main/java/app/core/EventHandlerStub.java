/*
 * Receives event callbacks over Binder and hands each one to a local handler. onTransact decodes
 * transaction 1 into an event and forwards it through onEvent. It answers transaction 2 with the
 * handler's identity hash, so two stubs wrapping the same handler report the same value.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import handlers.EventTarget;
import events.EventSink;

public final class EventHandlerStub extends BinderBase implements EventHandlerInterface {
    public final EventTarget handler;

    public EventHandlerStub(EventSink eventSink) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.handler = eventSink;
    }

    @Override
    public final int getIdentityHash() {
        return System.identityHashCode(this.handler);
    }

    @Override // app.core.EventHandlerInterface
    public final void onEvent(long j, Bundle bundle, String str, String str2) {
        this.handler.dispatch(j, bundle, str, str2);
    }

    @Override // app.core.BinderBase
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // The parcel is read in wire order: origin, name, Bundle, then time. onEvent takes the
        // time first, so the argument order differs from the order in the parcel.
        if (code == 1) {
            String eventOrigin = data.readString();
            String eventName = data.readString();
            Bundle bundle = ParcelUtils.readParcelable(data, Bundle.CREATOR);
            long time = data.readLong();
            ParcelUtils.checkNoDataAvail(data);
            onEvent(time, bundle, eventOrigin, eventName);
            reply.writeNoException();
            return true;
        } else if (code != 2) {
            // Any other code returns false without writing to the reply.
            return false;
        } else {
            int identityHash = System.identityHashCode(this.handler);
            reply.writeNoException();
            reply.writeInt(identityHash);
            return true;
        }
    }
}
