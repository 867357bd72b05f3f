/*
 * Marks binder interfaces for the restore service and declares no methods.
 */
package app.credential.restore;

import android.os.IInterface;

public interface RestoreCredentialService extends IInterface {
}
