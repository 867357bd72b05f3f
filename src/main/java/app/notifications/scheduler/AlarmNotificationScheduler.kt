/*
 * Shows a prebuilt notification later by setting an exact wake-up alarm that sends a broadcast to
 * LocalNotificationReceiver, carrying the notification and its NotificationData as JSON.
 * scheduleAll and cancelAll pass the work to NotificationTask, which builds each notification and
 * calls schedule here, or cancels alarms by rebuilding the same broadcast PendingIntent. Each
 * alarm is keyed by the hash of its notification id, so scheduling an id again replaces its
 * earlier alarm, and cancelling needs only the id. Nothing is set when there is no AlarmManager or
 * when Android 12 and later refuse exact alarms.
 */
package app.notifications.scheduler

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.notification.ScheduledNotificationModel
import app.util3.ensureNotificationChannel
import kotlinx.serialization.json.Json
import kotlinx.serialization.encodeToString
import org.quasania.android.R
import org.quasania.android.notifications.local.LocalNotificationReceiver
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler
import org.quasania.android.notifications.local.scheduler.NotificationData
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

class AlarmNotificationScheduler(context: Application) : NotificationConfig {

    val context: Context = context

    /**
     * Null when the lookup fails or returns another type; every use here checks for null, and
     * NotificationTask also reads it to cancel alarms.
     */
    val alarmManager: AlarmManager? = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

    /**
     * Copies the list into the ArrayList that NotificationTask's schedule mode expects and runs it
     * at once on the calling thread.
     */
    override fun scheduleAll(tasks: List<ScheduledNotificationModel>, scheduler: LocalNotificationScheduler) =
        NotificationTask(ArrayList(tasks), scheduler).run()

    /**
     * Same pattern, but uses NotificationTask's cancel mode with the ids.
     */
    override fun cancelAll(ids: List<String>, scheduler: LocalNotificationScheduler) =
        NotificationTask(scheduler, ArrayList(ids)).run()

    fun schedule(
        delay: Int,
        notification: Notification,
        notificationData: NotificationData
    ) {

        val channelData = notificationData.channelData
        context.ensureNotificationChannel(channelData)
        val id = notificationData.id

        val localIntent = Intent(context, LocalNotificationReceiver::class.java)
            .setAction(context.getString(R.string.notification_action_name))
            .putExtra("NotificationChannelKey", Json.encodeToString(notificationData))
            .putExtra("NotificationKey", notification)

        // The request code id.hashCode() and the receiver action identify this alarm.
        // NotificationTask builds its cancel intent with the same component, action and code, and
        // PendingIntent matching ignores extras, so its lookup finds this one. FLAG_UPDATE_CURRENT
        // puts in the new extras when an id is scheduled again.
        val alarmIntent = PendingIntent.getBroadcast(
            context,
            id.hashCode(),
            localIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Wall-clock target for RTC_WAKEUP; for example, a delay of 90 gives now plus 90000 ms.
        val triggerTime = System.currentTimeMillis() +
                TimeUnit.SECONDS.toMillis(delay.toLong())

        if (alarmManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 exact alarms need the user's permission; without it the
                // notification is silently dropped.
                if (!alarmManager.canScheduleExactAlarms()) return
            }

            val duration = delay.seconds
            // Used only for the log line: under 86400 seconds, 3725 prints "1h:02m:05s"; at a day
            // or more, 90061 prints "1d:1h:01m:01s".
            val durationString = if (delay < 24.hours.inWholeSeconds) {
                "%dh:%02dm:%02ds".format(
                    duration.toLong(DurationUnit.HOURS),
                    duration.toLong(DurationUnit.MINUTES) % 60,
                    duration.toLong(DurationUnit.SECONDS) % 60,
                )
            } else {
                "%dd:%dh:%02dm:%02ds".format(
                    duration.toLong(DurationUnit.DAYS),
                    duration.toLong(DurationUnit.HOURS) % 24,
                    duration.toLong(DurationUnit.MINUTES) % 60,
                    duration.toLong(DurationUnit.SECONDS) % 60,
                )
            }
            timber.log.Timber.d("Set an exact alarm in $durationString for $alarmIntent")
            // Fires at triggerTime even while the device is idle.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerTime,
                alarmIntent
            )
        }
    }
}
