package measurement;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import app.core.ActivityDescriptor;
import app.core.InitParams;
import app.core.ParcelUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the measurement service on the far side of the Binder, which these machines lack.
 * It answers the interface transaction, checks each call's interface token, reads the call's
 * arguments in the order the client writes them (S string, J long, I int, P Bundle, K InitParams,
 * C ActivityDescriptor, B binder; a parcelable as a null flag then its fields) and records them.
 */
public final class MeasurementServiceStandIn extends Binder {
    public static final Map<Integer, String> LAYOUTS = new HashMap<>();

    static {
        String[] table = {"1 BKJ", "2 SSPIIJ", "4 SSBIJ", "5 SSIB", "6 SB", "7 SJ", "8 PJ", "9 SSP", "10 SSB", "11 IJ",
                "12 J", "14 J", "16 B", "17 B", "19 B", "20 B", "21 B", "22 B", "23 SJ", "24 SJ", "33 ISBBB", "35 B",
                "39 I", "42 P", "43 J", "45 PJ", "46 B", "50 CSSJ", "51 CJ", "52 CJ", "53 CPJ", "54 CJ", "55 CJ",
                "56 CJ", "57 CBJ", "58 B"};
        for (String row : table) {
            String[] parts = row.split(" ");
            LAYOUTS.put(Integer.valueOf(parts[0]), parts[1]);
        }
    }

    /** One call as the service got it. */
    public static final class Call {
        public final int code;
        public final List<Object> args;

        Call(int code, List<Object> args) {
            this.code = code;
            this.args = args;
        }
    }

    public final String descriptor;
    public final List<Call> calls = new ArrayList<>();

    public MeasurementServiceStandIn(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public String getInterfaceDescriptor() {
        return descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        String layout = LAYOUTS.get(code);
        if (layout == null) {
            return false;
        }
        data.enforceInterface(descriptor);
        List<Object> args = new ArrayList<>();
        for (char kind : layout.toCharArray()) {
            switch (kind) {
                case 'S':
                    args.add(data.readString());
                    break;
                case 'J':
                    args.add(data.readLong());
                    break;
                case 'I':
                    args.add(data.readInt());
                    break;
                case 'P':
                    args.add(ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    break;
                case 'K':
                    args.add(ParcelUtils.readParcelable(data, InitParams.CREATOR));
                    break;
                case 'C':
                    args.add(ParcelUtils.readParcelable(data, ActivityDescriptor.CREATOR));
                    break;
                default:
                    args.add(data.readStrongBinder());
                    break;
            }
        }
        synchronized (calls) {
            calls.add(new Call(code, args));
        }
        // Every recognized call is answered with only the no-exception header, and this stub never
        // writes a result value into the reply.
        reply.writeNoException();
        return true;
    }
}
