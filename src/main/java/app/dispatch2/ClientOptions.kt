/*
 * Carries out the reminder screen's navigation commands against a NavController and, for the two
 * permission commands, the activity. Back pops the back stack. The repeat options command opens
 * the reminder days screen with its item under an "options" argument. The alarm and notification
 * requests reach the system only on Android versions that have them.
 */
package app.dispatch2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.flow3.Command
import app.flow3.Navigator
import app.operators.AlarmPermissionRequest
import app.operators.CloseReminder
import app.operators.NavigateToRepeatOptions
import app.operators.PermissionRequest
import org.quasania.android.R
import java.lang.ref.WeakReference

/**
 * The reminder screen's navigator: back, the reminder days screen, and the device's exact alarm
 * setting and notification permission. It holds the activity weakly, so it does not keep it alive.
 */
class ClientOptions(
    private val navController: NavController,
    private val activity: WeakReference<Activity?>,
) : Navigator {
    override fun navigate(event: Command) {
        // Commands not listed here are ignored.
        when (event) {
            CloseReminder -> navController.popBackStack()
            is NavigateToRepeatOptions -> navController.navigate(R.id.remindersDaysFragment, bundleOf("options" to event.reminderViewItem))
            // Before Android S this does nothing; from S on it opens the exact alarm settings page
            // for this app's own package, unless the activity is already gone.
            AlarmPermissionRequest -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                activity.get()?.let { it.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + it.packageName))) }
            }
            PermissionRequest -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // POST_NOTIFICATIONS exists only from Tiramisu on, so older versions skip the
                // request; the result comes back to the activity.
                activity.get()?.let { ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0) }
            }
        }
    }
}
