/*
 * Binder callback that receives invalidated table names; DESCRIPTOR is the interface token the
 * proxy writes first.
 */
package app.database2;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidation(String[] tableNames) throws RemoteException;
}
