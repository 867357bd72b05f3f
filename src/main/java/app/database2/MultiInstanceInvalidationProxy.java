/*
 * Forwards invalidation callbacks through the IBinder in mRemote. No constructor sets mRemote, so
 * it must be assigned before onInvalidation or asBinder is used.
 */
package app.database2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements IMultiInstanceInvalidationCallback {
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    @Override
    public final void onInvalidation(String[] tableNames) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(IMultiInstanceInvalidationCallback.DESCRIPTOR);
            parcel.writeStringArray(tableNames);
            // Transaction code 1, sent one-way without a reply parcel.
            this.mRemote.transact(1, parcel, null, 1);
        } finally {
            // Recycling in finally returns the parcel even when transact throws.
            parcel.recycle();
        }
    }
}
