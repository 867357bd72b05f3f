/*
 * Subclasses AndroidVersionBase, with both constructors passing 0 to the base constructor.
 */
package app.device;

import app.androidversion.AndroidVersionBase;

public class DeviceBase extends AndroidVersionBase {
    public DeviceBase() {
        super(0);
    }

    public DeviceBase(int flags) {
        super(0);
    }
}
