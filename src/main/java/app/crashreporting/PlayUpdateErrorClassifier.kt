/*
 * Matches Play install errors, RemoteExceptions either directly or as the immediate cause, and any
 * class whose fully qualified name starts with the Play appupdate package.
 */
package app.crashreporting

import android.os.RemoteException
import com.google.android.play.core.install.InstallException

class PlayUpdateErrorClassifier : ErrorFilter {
    override fun matches(throwable: Throwable): Boolean {
        return when {
            throwable is InstallException -> true
            throwable is RemoteException -> true
            throwable.cause is RemoteException -> true
            throwable::class.java.name.startsWith("com.google.android.play.core.appupdate") -> true
            else -> false
        }
    }
}
