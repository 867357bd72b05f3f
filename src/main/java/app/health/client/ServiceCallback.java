package app.health.client;

import android.os.IInterface;
import android.os.RemoteException;

import concurrent.PermissionResultFuture;

/** Receives the connected service together with the future to complete. */
public interface ServiceCallback {
    /**
     * The service may be null when the binder was null. The implementation is expected to complete
     * resultCallback.
     */
    void deliver(IInterface healthDataService, PermissionResultFuture resultCallback)
            throws RemoteException;
}
