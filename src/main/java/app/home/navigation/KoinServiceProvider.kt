/*
 * Each invoke looks up one service in the Koin container of the given RemoteNotificationService,
 * chosen by index: 0 gives PushRegistrar, 1 gives SaveNotificationParams, and any other value
 * gives ObserveNotificationCount.
 */
package app.home.navigation

import org.quasania.android.notifications.remote.RemoteNotificationService
import app.notification.usecase.ObserveNotificationCount
import app.notification.usecase.SaveNotificationParams

class KoinServiceProvider(
    val service: RemoteNotificationService,
    val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> service.getKoin().c.d.b(PushRegistrar::class, null, null)
            1 -> service.getKoin().c.d.b(SaveNotificationParams::class, null, null)
            else -> service.getKoin().c.d.b(ObserveNotificationCount::class, null, null)
        }
    }
}
