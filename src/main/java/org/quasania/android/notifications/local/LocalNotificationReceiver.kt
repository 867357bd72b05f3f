/*
 * Handles local reminder broadcasts: each one first publishes the current local date-time to an
 * event subject, then decodes the intent into NotificationData and a Notification. Reminders at
 * most 180 seconds late, or with no positive schedule time, are posted at once, and later ones go
 * to ReminderDebouncer. A null decode result waits a second and calls rescheduleAll. Each
 * Disposable field holds one pending one-second chain, and starting a new one disposes the
 * previous.
 */
package org.quasania.android.notifications.local

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import debounce.ReminderDebouncer
import events.LocalReceiverEventSubject
import intents.decodePendingNotification
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.log.Logger2
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.quasania.android.notifications.local.scheduler.NotificationData
import app.log.Logger2 as TimeLogger
import app.util3.ensureNotificationChannel
import java.util.concurrent.TimeUnit

class LocalNotificationReceiver : BroadcastReceiver(), KoinComponent {
    private val reminderRepository: LocalNotificationScheduler by inject()
    private val eventSubject: LocalReceiverEventSubject by inject()

    var pendingReschedule: Disposable? = null
    var pendingDebounce: Disposable? = null

    @Suppress("detekt:ComplexMethod")
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger2.debug("On receiver $context $intent")
        // Published before the null checks, so subscribers hear of every broadcast, even one with
        // a null context or intent.
        eventSubject.subject.onNext(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()))
        if (context == null || intent == null) {
            return
        }
        try {
            val result = decodePendingNotification(intent)
            if (result == null) {
                scheduleRetry()
                return
            }
            when (result.first.type) {
                NotificationData.Type.Reminder -> showNotification(result, context)
            }
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    fun showNotification(notificationData: Pair<NotificationData, Notification>, context: Context) {
        val (data, notification) = notificationData
        // For example, a reminder scheduled at second 1000 and received at 1150 lags 150 and is
        // posted, while one received at 1200 lags 200 and is debounced.
        val scheduledEpochSecond = data.scheduledEpochSecond
        // Reminders delivered more than three minutes late are debounced so that only the latest one is shown
        if (scheduledEpochSecond <= 0L || System.currentTimeMillis() / 1000 - scheduledEpochSecond <= 180L) {
            val manager = context.ensureNotificationChannel(data.channelData)
            Logger2.debug("Show notification at " + SystemClock.elapsedRealtime() + " " + data.id)
            // The id string's hash is the notification id, so a later reminder with the same id
            // replaces the shown one.
            manager.notify(data.id.hashCode(), notification)
            rescheduleReminder(data.id)
            return
        }
        Logger2.debug("Stale reminder ${data.id}, debouncing to show only latest")
        val appContext = context.applicationContext
        // A bound reference keeps this instance, so debounced callbacks share its pendingDebounce.
        val reschedule = this::rescheduleReminder
        ReminderDebouncer.debounce(data, notification, appContext, reschedule)
    }

    fun scheduleRetry() {
        pendingReschedule?.dispose()
        // defer delays calling rescheduleAll until after the timer, and observeOn puts that call
        // on the main thread.
        pendingReschedule = Completable.timer(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(Completable.defer { reminderRepository.rescheduleAll().ignoreElement() })
            .subscribe(
                { },
                { e -> Logger2.error(e) }
            )
    }

    fun rescheduleReminder(id: String) {
        pendingDebounce?.dispose()
        // Unlike scheduleRetry, this calls cancelDelivered(id) while building the chain, and only
        // its result is subscribed after the one-second wait.
        pendingDebounce = Completable.timer(1, TimeUnit.SECONDS)
            .andThen(reminderRepository.cancelDelivered(id).ignoreElement())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Logger2.debug(id) },
                { e -> Logger2.error(e) }
            )
    }

    companion object {
        val logger = TimeLogger
    }
}
