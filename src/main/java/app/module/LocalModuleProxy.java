/*
 * A Binder client proxy for opening modules. Each method writes a module context interface, a
 * module name and further values into the parcel from H2, and then sends it through E1 with a
 * fixed transaction code: 2, 4, 7 or 8. It reads a strong binder from the reply, wraps it with
 * RemoteObjectWrapper.asInterface, and recycles the reply.
 */
package app.module;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelWriter;

import remote.RemoteObject;
import remote.RemoteObjectWrapper;

public final class LocalModuleProxy extends com.google.android.gms.internal.cast.a {
    public LocalModuleProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    public final RemoteObject openLocalModule(RemoteObjectWrapper moduleContext, String moduleName, int version) throws RemoteException {
        // The field order written here must match the order in which the receiving side reads for
        // code 2: context, name, then version.
        Parcel data = H2();
        ParcelWriter.writeInterface(data, moduleContext);
        data.writeString(moduleName);
        data.writeInt(version);
        Parcel reply = E1(data, 2);
        // The binder is read and wrapped before recycle, because the reply parcel must not be used
        // afterwards.
        RemoteObject result = RemoteObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject openRemoteModule(RemoteObjectWrapper moduleContext, String moduleName, int version) throws RemoteException {
        Parcel data = H2();
        ParcelWriter.writeInterface(data, moduleContext);
        data.writeString(moduleName);
        data.writeInt(version);
        Parcel reply = E1(data, 4);
        RemoteObject result = RemoteObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject openModuleAtTime(RemoteObjectWrapper moduleContext, String moduleName, boolean flag, long flags) throws RemoteException {
        Parcel data = H2();
        ParcelWriter.writeInterface(data, moduleContext);
        data.writeString(moduleName);
        // The boolean is sent as an int, 1 or 0, followed by the long, and the receiver for code 7
        // must read them in that order.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(flags);
        Parcel reply = E1(data, 7);
        RemoteObject result = RemoteObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject openModuleWithCallback(RemoteObjectWrapper moduleContext, String moduleName, int version, RemoteObjectWrapper callback) throws RemoteException {
        Parcel data = H2();
        ParcelWriter.writeInterface(data, moduleContext);
        data.writeString(moduleName);
        data.writeInt(version);
        // The callback interface is written after the version; code 8 is the only method in this
        // class that sends one.
        ParcelWriter.writeInterface(data, callback);
        Parcel reply = E1(data, 8);
        RemoteObject result = RemoteObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
