/*
 * Builds scheduled notification entries from notification details, passes them to the
 * NotificationConfig on the main thread, and only after that call completes saves the same list
 * through the save use case. One-time entries whose start has passed are dropped. Repeating
 * entries are split into one entry per weekday, each dated at its next future occurrence.
 * Cancel-delivered, reschedule-all and cancel-all first read the stored list through getScheduled,
 * then call schedule or cancel with a list derived from it.
 */
package org.quasania.android.notifications.local.scheduler

import android.content.Context
import app.notifications.ChannelData
import dateutils.dateForDayOfWeek
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import notification.LocalNotificationScheduler as LocalNotificationSchedulerContract
import app.notification.NotificationDetailsModel
import app.notification.ScheduledNotificationModel
import org.quasania.android.R
import app.notifications.scheduler.NotificationConfig
import app.notification2.ObserveLocalNotificationsUseCase
import app.notification2.SaveLocalNotificationsUseCase

class LocalNotificationScheduler(
    val context: Context,
    private val saveScheduledLocalNotificationsUseCase: SaveLocalNotificationsUseCase,
    private val getScheduledLocalNotificationsUseCase: ObserveLocalNotificationsUseCase,
    val singleNotificationScheduler: NotificationConfig,
) : LocalNotificationSchedulerContract {

    /**
     * The channel id and the channel name both come from the same string resource.
     */
    val channelData = ChannelData(
        id = context.getString(R.string.notification_channel),
        name = context.getString(R.string.notification_channel),
        description = context.getString(R.string.notification_channel_description),
    )

    override fun schedule(
        notifications: List<NotificationDetailsModel>,
    ): Single<List<ScheduledNotificationModel>> {
        // An empty input schedules nothing but still saves and emits an empty list; defer runs the
        // save only when the Single is subscribed.
        if (notifications.isEmpty()) {
            return Single.defer {
                saveScheduledLocalNotificationsUseCase.buildFlowFor(emptyList<ScheduledNotificationModel>())
                    .toSingleDefault(emptyList<ScheduledNotificationModel>())
            }
        }

        val newWithoutRepeat = notifications
            .filter { it.repeatInterval.isEmpty() }
            .map { ScheduledNotificationModel(groupKey(it), it) }
            .filter {
                // The current time is read again for each element, and a start exactly equal to it
                // is kept because the comparison is >=.
                it.details.startDate >= Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            }

        val newWithRepeat = notifications
            .filter { it.repeatInterval.isNotEmpty() }
            .flatMap { notification ->
                val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                val startDate = notification.startDate
                // The weekday lookup starts from the later of the start date and now, so a future
                // start date gets no occurrences before it.
                val baseDate = if (startDate > now) startDate else now
                notification.repeatInterval
                    .map { day ->
                        var dateTime = LocalDateTime(
                            dateForDayOfWeek(baseDate.date, day),
                            LocalTime(startDate.hour, startDate.minute, startDate.second, 0),
                        )
                        // A time already passed on that weekday moves to the next occurrence
                        if (dateTime <= now) {
                            // For example, with now at 10:00 and a computed date-time of 09:00 on
                            // the same date, the result is 09:00 on the date seven days later.
                            dateTime = LocalDateTime(dateTime.date.plus(1, DateTimeUnit.WEEK), dateTime.time)
                        }
                        // Each copy keeps only its own day, so groupKey gives every weekday a
                        // distinct key, and a later reschedule sends the copy through this path
                        // again with fresh dates.
                        notification.copy(startDate = dateTime, repeatInterval = listOf(day))
                    }
                    .map { ScheduledNotificationModel(groupKey(it), it) }
            }

        val allNewNotifications = newWithoutRepeat + newWithRepeat

        return Completable.fromAction {
            // The scheduler itself is passed along. Any exception thrown here fails the
            // Completable, so the save below never runs.
            singleNotificationScheduler.scheduleAll(
                tasks = allNewNotifications,
                scheduler = this,
            )
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(
                Single.defer {
                    saveScheduledLocalNotificationsUseCase.buildFlowFor(allNewNotifications)
                        .toSingleDefault(allNewNotifications)
                },
            )
    }

    override fun getScheduled(): Single<List<ScheduledNotificationModel>> {
        // The use case result is cast without a check. firstOrError takes only the first emitted
        // list and signals an error if the stream completes empty.
        @Suppress("UNCHECKED_CAST")
        return (getScheduledLocalNotificationsUseCase.buildSingle(null) as Flowable<List<ScheduledNotificationModel>>).firstOrError()
    }

    override fun cancel(ids: ArrayList<String>): Completable {
        // Unlike schedule there is no subscribeOn, so cancelAll runs on the subscribing thread,
        // and only the completion is delivered on the main thread.
        return Completable.fromAction { singleNotificationScheduler.cancelAll(ids, this) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun cancelDelivered(deliveredNotificationId: String): Single<List<ScheduledNotificationModel>> {
        // Every stored entry except the delivered one is passed to schedule again.
        return getScheduled().flatMap { scheduled ->
            schedule(scheduled.filter { it.id != deliveredNotificationId }.map { it.details })
        }
    }

    override fun rescheduleAll(): Single<List<ScheduledNotificationModel>> {
        return getScheduled().flatMap { scheduled ->
            schedule(scheduled.map { it.details })
        }
    }

    override fun cancelAll(): Completable {
        return getScheduled().flatMapCompletable { scheduled ->
            cancel(ArrayList(scheduled.map { it.id }))
        }
    }

    companion object {
        fun groupKey(notification: NotificationDetailsModel): String {
            // Equal details that differ only in their days share this hash part; the suffix is the
            // smallest day, or one_time when there are none.
            val groupId = notification.copy(repeatInterval = emptyList()).hashCode()
            val repeatInterval = notification.repeatInterval
            return when {
                repeatInterval.isEmpty() -> "${groupId}_one_time"
                else -> "${groupId}_${repeatInterval.min()}"
            }
        }
    }
}
