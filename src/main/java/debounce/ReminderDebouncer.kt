package debounce

import android.app.Notification
import android.content.Context
import app.util3.ensureNotificationChannel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import org.quasania.android.notifications.local.scheduler.NotificationData
import java.util.concurrent.TimeUnit

/**
 * Late reminders arrive in bursts (alarms held back while the device slept): each call replaces
 * the one still waiting, so only the latest reminder of a burst is shown, a second after the last.
 */
object ReminderDebouncer {
    private var pending: Disposable? = null

    @Synchronized
    fun debounce(
        data: NotificationData,
        notification: Notification,
        context: Context,
        reschedule: (String) -> Unit,
    ) {
        pending?.dispose()
        pending = Completable.timer(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                context.ensureNotificationChannel(data.channelData).notify(data.id.hashCode(), notification)
                reschedule(data.id)
            }
    }
}
