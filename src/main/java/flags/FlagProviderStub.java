/*
 * Converts an IBinder into a FlagProvider. Null stays null, and a local object registered under
 * the flag provider descriptor is returned directly. Anything else is wrapped in a new
 * FlagProviderProxy.
 */
package flags;

import android.os.IBinder;
import android.os.IInterface;

import binder.BinderStub;

public abstract class FlagProviderStub extends BinderStub implements FlagProvider {
    public static FlagProvider asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        if (iInterfaceQueryLocalInterface instanceof FlagProvider) {
            return (FlagProvider) iInterfaceQueryLocalInterface;
        }
        return new FlagProviderProxy(iBinder);
    }
}
