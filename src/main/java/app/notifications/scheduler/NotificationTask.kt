/*
 * Does the alarm work for AlarmNotificationScheduler as an Rx Action. In mode 0 it turns each
 * ScheduledNotificationModel into a finished notification with a tap intent and passes it to
 * AlarmNotificationScheduler.schedule with a delay in seconds. In mode 1 it cancels the alarm for
 * each id. The public constructors set the mode together with the list's element type, and run()
 * casts the elements back to that type. Both modes require scheduler.singleNotificationScheduler
 * to be an AlarmNotificationScheduler, since the cast throws otherwise.
 */
package app.notifications.scheduler

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.notification.ScheduledNotificationModel
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.notifications.local.LocalNotificationReceiver
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler
import org.quasania.android.notifications.local.scheduler.NotificationData
import io.reactivex.rxjava3.functions.Action
import kotlin.math.max
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Mode 0 sets an alarm for each of the given notifications;
 * mode 1 cancels the alarms of the given notification ids.
 */
@OptIn(ExperimentalTime::class)
class NotificationTask private constructor(
    private val mode: Int,
    private val notifications: ArrayList<*>,
    private val scheduler: LocalNotificationScheduler
) : Action {

    /**
     * Schedule mode (0).
     */
    constructor(
        newNotifications: ArrayList<ScheduledNotificationModel>,
        scheduler: LocalNotificationScheduler
    ) : this(0, newNotifications, scheduler)

    /**
     * Cancel mode (1).
     */
    constructor(
        scheduler: LocalNotificationScheduler,
        notificationIds: ArrayList<String>
    ) : this(1, notificationIds, scheduler)

    override fun run() {
        when (mode) {
            0 -> for (item in notifications) {
                val notification = item as ScheduledNotificationModel
                val details = notification.details
                // Goes into the alarm's broadcast. The last field is the start time in epoch
                // seconds, read in the device's current time zone.
                val extras = NotificationData(
                    notification.id,
                    scheduler.channelData,
                    NotificationData.Type.Reminder,
                    details.startDate.toInstant(TimeZone.currentSystemDefault()).epochSeconds
                )

                // Start time minus now, at least 1. A start 90 s ahead gives 90; a start already
                // passed gives 1, so an overdue reminder fires about a second later.
                val seconds: Int = max(
                    1L,
                    details.startDate.toInstant(TimeZone.currentSystemDefault()).epochSeconds -
                            Clock.System.now().epochSeconds
                ).toInt()

                val context = scheduler.context
                val channelId = scheduler.channelData.id

                // Opens the deep link when there is one, otherwise launches the app.
                val uri = details.deepLink?.let { Uri.parse(it) }
                val intent = if (uri != null) {
                    Intent(Intent.ACTION_VIEW, uri)
                } else {
                    Intent(context, MainActivity::class.java).apply {
                        action = Intent.ACTION_MAIN
                        addCategory(Intent.CATEGORY_LAUNCHER)
                    }
                }
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity
                // instead of stacking a new one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // Keeps the intent, including a deep-link VIEW, inside this app's own activities.
                intent.setPackage(context.packageName)
                val contentIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // Built here so the receiver gets a finished Notification. setWhen(0) together
                // with setShowWhen(false) hides the timestamp.
                val builder = NotificationCompat.Builder(context, channelId).apply {
                    setContentTitle(details.title)
                    setContentText(details.body)
                    setPriority(NotificationCompat.PRIORITY_MAX)
                    setContentIntent(contentIntent)
                    setDefaults(NotificationCompat.DEFAULT_ALL)
                    setAutoCancel(true)
                    setShowWhen(false)
                    setWhen(0L)
                    setSmallIcon(R.drawable.ic_app_notification_logo)
                }

                (scheduler.singleNotificationScheduler as AlarmNotificationScheduler)
                    .schedule(seconds, builder.build(), extras)
            }
            else -> {
                val alarmScheduler = scheduler.singleNotificationScheduler as AlarmNotificationScheduler
                val context = alarmScheduler.context
                val alarmManager = alarmScheduler.alarmManager
                if (alarmManager != null) {
                    // Matches the intent from AlarmNotificationScheduler.schedule by component and
                    // action. Extras are left out because PendingIntent matching ignores them.
                    val intent = Intent(context, LocalNotificationReceiver::class.java)
                    intent.action = context.getString(R.string.notification_action_name)
                    for (id in notifications) {
                        // Cancelling an id that has no alarm removes nothing.
                        alarmManager.cancel(
                            PendingIntent.getBroadcast(
                                context,
                                (id as String).hashCode(),
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                    }
                }
            }
        }
    }
}
