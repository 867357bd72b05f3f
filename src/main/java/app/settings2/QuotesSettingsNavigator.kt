package app.settings2

import app.dialogfactory.DialogFactory
import dialogs.DialogNavigator
import app.extensions.navigateBack
import app.flow3.Navigator
import app.notification.local.LocalNotificationManager
import org.quasania.android.activity.MainActivity
import java.lang.ref.WeakReference

class QuotesSettingsNavigator(
    private val activity: WeakReference<MainActivity>,
    private val navController: za.f0_2
) : Navigator<PushEmailSettingsCommand> {

    /**
     * Both dependencies are fetched from the global container once, when the navigator is built.
     */
    private val localNotificationManager: LocalNotificationManager = pp0.e_2.l().c.d.b(
        LocalNotificationManager::class, null, null
    ) as LocalNotificationManager
    private val dialogNavigator: DialogNavigator = pp0.e_2.l().c.d.b(
        DialogNavigator::class, null, null
    ) as DialogNavigator

    override fun handleEvent(event: PushEmailSettingsCommand) {
        when (event) {
            is NavigateBack -> {
                navigateBack(navController)
            }

            is SettingsEvent -> {
                // Any settings event opens the same dialog built by DialogFactory.
                dialogNavigator.show(DialogFactory.create())
            }

            is EnableNotifications -> {
                // The permission request is skipped when the activity has already been collected.
                activity.get()?.let {
                    localNotificationManager.enableNotifications(it, it.permissionLauncher)
                }
            }
        }
    }
}
