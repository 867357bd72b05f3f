/*
 * Interface that adds no methods to IInterface.
 */
package app.parcel5;

import android.os.IInterface;

public interface StatusInterface extends IInterface {
}
