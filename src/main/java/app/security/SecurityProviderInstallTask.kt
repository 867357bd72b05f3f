/*
 * Installs a security provider off the main thread and reports the outcome on the main thread.
 * doInBackground turns the two Play services exceptions into their error codes and uses 0 for
 * success. onPostExecute logs success, or passes the code to SortRenderer.availability.a. It then
 * shows Google's error dialog when the user can resolve the error, and logs the failure otherwise.
 */
package app.security

import android.os.AsyncTask
import com.google.android.gms.common.GoogleApiAvailability
import listener.AnalyticsListener
import app.log.Logger2
import org.quasania.android.activity.MainActivity
import playservices.RepairableServicesException
import playservices.ServicesNotAvailableException

class SecurityProviderInstallTask(
    val activity: MainActivity,
    val dialogHost: AnalyticsListener,
) : AsyncTask<Void, Void, Int>() {

    override fun doInBackground(vararg p0: Void?): Int {
        try {
            SortRenderer.install(activity)
        } catch (e: RepairableServicesException) {
            return e.errorCode
        } catch (e: ServicesNotAvailableException) {
            return e.errorCode
        }
        // Zero is the success signal that onPostExecute checks, so a real error code of 0 would be
        // indistinguishable from success.
        return 0
    }

    override fun onPostExecute(result: Int) {
        if (result == 0) {
            Logger2.instance.info("Security provider installed")
            return
        }

        SortRenderer.availability.a(result, activity, "pi")

        val googleApiAvailability = GoogleApiAvailability.getInstance()

        if (googleApiAvailability.isUserResolvableError(result)) {
            // The dialog is attached to dialogHost's host, cast to MainActivity, with request code
            // 0 and no cancel listener.
            googleApiAvailability.getErrorDialog(
                dialogHost.host as MainActivity,
                result,
                0,
                null
            )?.show()
        } else {
            Logger2.instance.error("Security provider installation failed with error code: $result")
        }
    }
}
