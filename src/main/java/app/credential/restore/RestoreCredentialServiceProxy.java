/*
 * Sends parcels over a remote binder as a synchronous call and rethrows any failure unchecked.
 * After the call, the reply raises any exception the remote side wrote into it. Both parcels are
 * recycled whatever happens, so callers must not touch the parcel after passing it in.
 */
package app.credential.restore;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class RestoreCredentialServiceProxy implements RestoreCredentialService, IInterface {
    public final IBinder remote;

    public RestoreCredentialServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void transact(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
