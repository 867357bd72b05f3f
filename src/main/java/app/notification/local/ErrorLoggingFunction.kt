/*
 * Handles values passed to error callbacks, with the type choosing the behavior. Most types cast
 * the argument to Throwable and log it. Type 1 also clears the pending notification and callback
 * held in Preconditions, and types 2 and 3 log nothing.
 */
package app.notification.local

import app.log.Logger2
import app.ui.compose9.Preconditions
import org.quasania.android.notifications.local.LocalNotificationReceiver

class ErrorLoggingFunction(private val type: Int): Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any {
        when(type) {
            0 -> {
                // A non-Throwable argument throws ClassCastException at this cast.
                val throwable = p0 as Throwable
                LocalNotificationReceiver.logger
                Logger2.Logger2.errorThrowable(throwable)
            }
            1 -> {
                val throwable = p0 as Throwable
                // With both fields cleared, StaleNotificationRunnable finds nothing pending to
                // show.
                Preconditions.pendingNotification = null
                Preconditions.pendingCallback = null
                Logger2.Logger2.errorThrowable(throwable)
            }
            2 -> {
            }
            3 -> {
                p0 as Int
            }
            4 -> {
                val throwable = p0 as Throwable
                Logger2.Logger2.errorThrowable(throwable)
            }
            5 -> {
                val throwable = p0 as Throwable
                Logger2.Logger2.errorThrowable(throwable)
            }
            else -> {
                val throwable = p0 as Throwable
                Logger2.Logger2.errorThrowable(throwable)
            }
        }

        return Unit
    }
}
