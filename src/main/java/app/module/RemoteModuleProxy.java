/*
 * A Binder client proxy that opens modules with a callback. Each call writes the context, name,
 * version and callback, in that order, into the parcel from H2, then sends it through E1 with code
 * 2 or 3.
 */
package app.module;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelWriter;

import remote.RemoteObject;
import remote.RemoteObjectWrapper;

public final class RemoteModuleProxy extends com.google.android.gms.internal.cast.a {
    public RemoteModuleProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    public final RemoteObject openLocalModuleWithCallback(RemoteObjectWrapper moduleContext, String moduleName, int version, RemoteObjectWrapper callback) throws RemoteException {
        Parcel data = H2();
        ParcelWriter.writeInterface(data, moduleContext);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelWriter.writeInterface(data, callback);
        // The two methods differ only in the transaction code, 2 here and 3 below, and the
        // receiver must read fields in this same order.
        Parcel reply = E1(data, 2);
        // The reply's binder is wrapped before the reply is recycled, since the parcel must not be
        // read after recycle.
        RemoteObject result = RemoteObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject openRemoteModuleWithCallback(RemoteObjectWrapper moduleContext, String moduleName, int version, RemoteObjectWrapper callback) throws RemoteException {
        Parcel data = H2();
        ParcelWriter.writeInterface(data, moduleContext);
        data.writeString(moduleName);
        data.writeInt(version);
        ParcelWriter.writeInterface(data, callback);
        Parcel reply = E1(data, 3);
        RemoteObject result = RemoteObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
