/*
 * Proxy implementing StatusInterface whose one call returns a boolean decoded from an int reply.
 */
package app.parcel5;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.ParcelHelper;

public final class StatusProxy extends com.google.android.gms.internal.cast.a implements StatusInterface {

    public StatusProxy(IBinder binder, String descriptor, int code) {
        super(binder,
                descriptor,
                code);
    }

    /**
     * Passes the parcel from H2 with code 7 to E1, reads one int from the returned parcel, treats
     * any nonzero value as true, then recycles that parcel.
     */
    public final boolean readBooleanResult() throws RemoteException {
        Parcel parcel = H2();
        Parcel parcel2 = E1(parcel, 7);
        int flags = ParcelHelper.FLAGS;
        parcel = parcel2;
        int varReturnInt = parcel.readInt();
        boolean res;
        res = varReturnInt != 0;

        parcel.recycle();

        return res;
    }
}
