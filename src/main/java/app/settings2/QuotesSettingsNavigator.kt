/*
 * Carries out navigation commands for the quotes settings screen. Going back pops the navigation
 * stack, and enabling notifications asks the hosting activity for the notification-posting
 * permission; other commands do nothing.
 */
package app.settings2

import android.Manifest
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import app.flow3.Command
import app.flow3.Navigator
import app.util3.popBackStackSafely
import org.quasania.android.activity.MainActivity
import java.lang.ref.WeakReference

class QuotesSettingsNavigator(
    private val activity: WeakReference<out MainActivity?>,
    private val navController: NavController
) : Navigator {

    override fun navigate(event: Command) {
        when (event) {
            is NavigateBack -> {
                navController.popBackStackSafely()
            }

            is EnableNotifications -> {
                // If the activity has already been collected, no permission request is made.
                activity.get()?.let {
                    // Notification permission is requested at runtime only from API 33; on older
                    // versions this command does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
                    }
                }
            }
        }
    }
}
