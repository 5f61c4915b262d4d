/*
 * Tests the client side of the measurement binder protocol. MeasurementServiceProxy turns each
 * call into a transaction on a MeasurementServiceStandIn, which records the transaction code and
 * the unpacked arguments in calls for checking. Task classes take their proxy from
 * ServiceHost.service and deliver to their BundleReceiver when there is no service or the call
 * fails. EventHandlerStub is the incoming side: it checks the interface token, unpacks event
 * transactions into an EventSink, and answers an identity-hash query.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import events.EventSink;

import java.util.ArrayList;
import java.util.List;

import measurement.MeasurementServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementClientTest {
    private static final String SERVICE = "measurement.service";
    private static final String HANDLER = "com.google.android.gms.measurement.api.internal.IEventHandlerProxy";

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void callsReachTheServiceInWrittenOrder() {
        MeasurementServiceStandIn service = new MeasurementServiceStandIn(SERVICE);
        MeasurementServiceProxy proxy = new MeasurementServiceProxy(service, SERVICE, 0);
        // logEvent travels as code 2, with its two booleans written as ints 1 and 0 ahead of the
        // long 99, as asserted below.
        proxy.logEvent("app", "open", bundle("k", "v"), true, false, 99L);
        // A null bundle is still sent as an argument and read back as null.
        proxy.setDefaultEventParameters(null);
        List<Object[]> events = new ArrayList<>();
        EventHandlerStub stub = new EventHandlerStub((EventSink) (time, params, origin, name) ->
                events.add(new Object[] {time, params.getString("x"), origin, name}));
        proxy.registerOnMeasurementEventListener(stub);
        proxy.onActivityCreatedByScionActivityInfo(new ActivityDescriptor(3, "Main"), bundle("s", "t"), 5L);

        // The four calls arrive in issue order: logEvent, default parameters, listener
        // registration, activity created.
        assertEquals(4, service.calls.size());
        MeasurementServiceStandIn.Call log = service.calls.get(0);
        assertEquals(2, log.code);
        assertEquals(List.of("app", "open"), log.args.subList(0, 2));
        assertEquals("v", ((Bundle) log.args.get(2)).getString("k"));
        assertEquals(List.of(1, 0, 99L), log.args.subList(3, 6));
        assertEquals(42, service.calls.get(1).code);
        assertNull(service.calls.get(1).args.get(0));
        // The stub crosses as a binder and arrives as the same object.
        assertSame(stub, service.calls.get(2).args.get(0));
        ActivityDescriptor activity = (ActivityDescriptor) service.calls.get(3).args.get(0);
        assertEquals("3 Main t 5", activity.activityId + " " + activity.activityName + " "
                + ((Bundle) service.calls.get(3).args.get(1)).getString("s") + " " + service.calls.get(3).args.get(2));

        try {
            // A RemoteException from the binder comes out of the proxy as IllegalStateException.
            new MeasurementServiceProxy(new FailingBinder(), SERVICE, 0).resetAnalyticsData(1L);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void tasksRunAgainstServiceOrRollBack() {
        MeasurementServiceStandIn service = new MeasurementServiceStandIn(SERVICE);
        ServiceHost host = new ServiceHost();
        List<Object> delivered = new ArrayList<>();
        BundleReceiver receiver = new Receiver(delivered);

        // host.service is still null, so the task delivers null to the receiver straight away.
        new ConditionalPropertyTask(host, "origin", "name", receiver, 1).run();
        assertEquals(1, delivered.size());
        assertNull(delivered.get(0));

        host.service = new MeasurementServiceProxy(service, SERVICE, 0);
        long before = System.currentTimeMillis();
        // ConfigTask stamps its call with the current time, which must equal the second argument
        // sent and be no earlier than before.
        ConfigTask consent = new ConfigTask(host, bundle("c", "1"), 1);
        consent.run();
        new ResetTimeoutTask(host, 1800L).run();
        new ConditionalPropertyTask(host, "origin", "name", receiver, 1).run();
        new ConditionalPropertyTask(host, new ActivityDescriptor(1, "A"), "screen", "Cls").run();
        // Codes in run order: config 45, reset timeout 14, conditional property 10, screen call
        // 50.
        assertEquals(List.of(45, 14, 10, 50), codes(service));
        assertEquals(consent.timestamp, service.calls.get(0).args.get(1));
        assertTrue(consent.timestamp >= before);
        assertEquals(1800L, service.calls.get(1).args.get(0));
        assertSame(receiver, service.calls.get(2).args.get(2));
        assertEquals(List.of("screen", "Cls"), service.calls.get(3).args.subList(1, 3));
        // When the call reaches the service, the receiver is passed along to it and nothing is
        // delivered locally.
        assertEquals(1, delivered.size());

        host.service = new MeasurementServiceProxy(new FailingBinder(), SERVICE, 0);
        // Every call through this binder fails, so the task delivers to the receiver itself,
        // raising the count to 2.
        new ConditionalPropertyTask(host, "o", "n", receiver, 1).run();
        assertEquals(2, delivered.size());
    }

    private static List<Integer> codes(MeasurementServiceStandIn service) {
        List<Integer> codes = new ArrayList<>();
        for (MeasurementServiceStandIn.Call call : service.calls) {
            codes.add(call.code);
        }
        return codes;
    }

    private static final class FailingBinder extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Failing every transaction makes each proxy call through this binder throw.
            throw new RemoteException("gone");
        }
    }

    private static final class Receiver extends BinderBase implements BundleReceiver {
        final List<Object> delivered;

        Receiver(List<Object> delivered) {
            super("receiver");
            this.delivered = delivered;
        }

        @Override
        public void deliver(Bundle result) {
            delivered.add(result);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply) {
            return false;
        }
    }

    @Test
    public void eventStubAnswersItsTwoTransactions() throws Exception {
        List<Object[]> events = new ArrayList<>();
        EventSink sink = (time, params, origin, name) -> events.add(new Object[] {time, params.getString("x"), origin, name});
        EventHandlerStub stub = new EventHandlerStub(sink);

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Code 1 layout: token, origin, event name, a bundle, then the timestamp; the sink
        // receives time, params, origin, name in that order.
        data.writeInterfaceToken(HANDLER);
        data.writeString("auto");
        data.writeString("first_open");
        ParcelUtils.writeParcelable(data, bundle("x", "y"));
        data.writeLong(123L);
        assertTrue(stub.transact(1, data, reply, 0));
        reply.setDataPosition(0);
        // readException rethrows any failure the stub wrote into the reply; here there is none.
        reply.readException();
        assertEquals(1, events.size());
        assertEquals(List.of(123L, "y", "auto", "first_open"), List.of(events.get(0)));

        Parcel hashData = Parcel.obtain();
        Parcel hashReply = Parcel.obtain();
        hashData.writeInterfaceToken(HANDLER);
        assertTrue(stub.transact(2, hashData, hashReply, 0));
        hashReply.setDataPosition(0);
        hashReply.readException();
        // Code 2 replies with System.identityHashCode of the sink, the same value getIdentityHash
        // returns.
        assertEquals(System.identityHashCode(sink), hashReply.readInt());
        assertEquals(stub.getIdentityHash(), System.identityHashCode(sink));

        // Like a code 1 call but with an extra int 7 after the timestamp; the stub rejects the
        // leftover data and sends BadParcelableException back in the reply.
        Parcel extra = Parcel.obtain();
        extra.writeInterfaceToken(HANDLER);
        extra.writeString("a");
        extra.writeString("b");
        extra.writeInt(0);
        extra.writeLong(1L);
        extra.writeInt(7);
        try {
            transactAndRead(stub, 1, extra);
            fail();
        } catch (BadParcelableException expected) {
        }
        // A foreign token is refused with SecurityException before any dispatch, so events stays
        // at one.
        Parcel wrongToken = Parcel.obtain();
        wrongToken.writeInterfaceToken("other");
        try {
            transactAndRead(stub, 2, wrongToken);
            fail();
        } catch (SecurityException expected) {
        }
        assertEquals(1, events.size());
    }

    /** Like a remote call: the stub's failure comes back in the reply. */
    private static void transactAndRead(Binder stub, int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        stub.transact(code, data, reply, 0);
        reply.setDataPosition(0);
        reply.readException();
    }
}
