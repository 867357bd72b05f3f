/*
 * Runs as an action whose type selects the work. For any type other than 0, it posts the
 * notification saved in Preconditions and then passes its id to the saved callback. Both pending
 * fields are cleared before posting, so a later run finds nothing to post again.
 */
package app.notification.local

import android.app.Notification
import android.content.Context
import android.os.SystemClock
import app.log.Logger2
import app.rx.functions.ActionTask
import app.ui.compose9.Preconditions
import app.util3.ensureNotificationChannel
import org.quasania.android.notifications.local.LocalNotificationReceiver
import org.quasania.android.notifications.local.scheduler.NotificationData

class StaleNotificationRunnable(private val type: Int): ActionTask {
    override fun run() {
        when(type) {
            0 -> LocalNotificationReceiver.logger
            else -> {
                val pendingNotification = Preconditions.pendingNotification
                // Nothing happens unless both a notification and a callback are pending.
                if (pendingNotification != null) {
                    val pendingCallback = Preconditions.pendingCallback
                    if (pendingCallback != null) {
                        val channelData = pendingNotification.first as NotificationData
                        val notification = pendingNotification.second as Notification
                        val context = pendingNotification.third as Context
                        Preconditions.pendingNotification = null
                        Preconditions.pendingCallback = null
                        // Makes sure the channel exists before posting, since Android 8 and later
                        // do not show a notification whose channel is missing.
                        val ensureNotificationChannel = ensureNotificationChannel(context, channelData.channelData)
                        Logger2.Logger2.debug("Show notification at ${SystemClock.elapsedRealtime()} ${channelData.id}")
                        // The notification id is the hashCode of the data id, so a later
                        // notification with the same id replaces this one.
                        ensureNotificationChannel.notify(channelData.id.hashCode(), notification)
                        Logger2.Logger2.debug("Showed most recent stale reminder " + channelData.id)
                        pendingCallback.invoke(channelData.id)
                    }
                }
            }
        }
    }
}
