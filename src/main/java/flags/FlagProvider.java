/*
 * Binder interface for reading boolean, int, long and string flags by name, each with a default
 * and an extra int argument. It also has an init call that takes a WrappedObject.
 */
package flags;

import android.os.IInterface;

import remote.WrappedObject;

public interface FlagProvider extends IInterface {
    void init(WrappedObject wrapper);

    boolean getBooleanFlagValue(String str, boolean z, int i);

    int getIntFlagValue(String str, int i, int i2);

    long getLongFlagValue(String str, long j, int i);

    String getStringFlagValue(String str, String str2, int i);
}
