/*
 * Resolves a dependency from the receiver's Koin container each time it is invoked. Type 0 yields
 * the LocalNotificationScheduler, and any other type yields the Json instance.
 */
package app.notification.local

import kotlinx.serialization.json.Json
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler
import org.quasania.android.notifications.local.LocalNotificationReceiver

class KoinLazyProvider(private val receiver: LocalNotificationReceiver, private val type: Int): Function0<Any?> {
    override fun invoke(): Any? {
        when(type) {
            0 -> {
                return receiver.getKoin().get<LocalNotificationScheduler>()
            }
            else -> {
                return receiver.getKoin().get<Json>()
            }
        }
    }
}
