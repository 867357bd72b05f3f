/*
 * Receives reminder broadcasts whose extras were written by putNotificationExtras, decodes the
 * reminder and its prebuilt Notification, and acts on them. Priority reminders record a last-shown
 * time, load the installed time off the main thread for NotificationTask and NotificationAction,
 * then schedule the next reminder. Other reminders are shown at once, and a play intent URI also
 * starts a reminder lookup. Broadcasts with missing extras only schedule. Each new subscription
 * replaces the one stored in pendingDisposable or scheduledDisposable after disposing it.
 */
package org.quasania.android.notifications.local

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.b_2
import androidx.room.v_2
import ao.ContentSource
import bp.SettingsStore
import com.google.android.exoplayer2.analytics.b0_2
import dx.AnalyticsLogger
import ed.Schedulers as MainSchedulers
import fa.KeyCodec
import fc.Observable
import gc.Schedulers
import gs.FlatMapper
import hv.EmptyAction
import java.util.Date
import java.util.concurrent.TimeUnit
import kc.DisposableHelper
import lj.ReminderScheduler
import nc.ConsumerObserver
import nc.ConsumerPair
import nm.NotificationAction
import np.NotificationStore
import ov.NotificationBuilder
import ov.NotificationTask
import ov.ReminderContent
import sj.DataRepository
import tc.FlatMapSingle
import app.mapper.Mapper
import tf.KoinComponent
import tf.inject
import tm.Schedulers as IoSchedulers
import cs.ScheduleAction
import org.quasania.android.analytics.AnalyticsManager

internal class ReminderNotificationPublisher : BroadcastReceiver(), KoinComponent {

    private val notificationStore: NotificationStore by inject()
    private val analyticsManager: AnalyticsManager by inject()
    private val dataRepository: DataRepository by inject()
    private val settingsStore: SettingsStore by inject()
    private val reminderScheduler: ReminderScheduler by inject()
    private val contentSource: ContentSource by inject()
    private var pendingDisposable: ConsumerPair<*>? = null
    private var scheduledDisposable: ConsumerObserver? = null

    companion object {
        /**
         * One codec instance both encodes in putNotificationExtras and decodes in onReceive, so
         * both sides serialize the same way.
         */
        val keyCodec = KeyCodec()

        /**
         * The two key strings here must match those read in onReceive, or every broadcast falls
         * back to scheduleNotification(false).
         */
        fun putNotificationExtras(
            notificationContent: ReminderContent,
            notification: Notification,
            forIntent: Intent,
        ) {
            forIntent.putExtra(
                "NotificationChannelKey",
                keyCodec.encode(notificationContent)
            )
            forIntent.putExtra("NotificationKey", notification)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        AnalyticsLogger.log("On receiver $context $intent")
        // A null context or intent ends the call without scheduling, unlike the missing-extras
        // case below.
        context ?: return
        intent ?: return

        val content: ReminderContent? =
            keyCodec.decode(ReminderContent::class.java, intent.getStringExtra("NotificationChannelKey"))
        // The parcelable is read only when the content decoded, so a bad content string skips it.
        val notification: Notification? =
            if (content != null) intent.getParcelableExtra("NotificationKey") else null

        val values = if (content != null && notification != null) Pair(content, notification) else null
        // If either extra is missing or undecodable, no notification is shown and only a
        // non-rotating schedule runs.
        if (values == null) {
            scheduleNotification(false)
            return
        }

        // Unbundle notification parts
        val (notificationContent, target) = values

        // Do something different depending on the type
        if (notificationContent.isPriority) {
            val now = Date()
            // The last-shown time is stored under the uuid's hashCode, and the same now is passed
            // to NotificationTask.
            notificationStore.saveLastShown(notificationContent.uuid.hashCode(), now)
            val notificationBuilder = NotificationBuilder(context)
            // Disposing first leaves at most one live pending subscription, so callbacks from an
            // earlier broadcast cannot run after this one.
            pendingDisposable?.let { DisposableHelper.dispose(it) }
            // The installed time is fetched on the io scheduler and delivered on the main thread
            // to the consumer pair.
            val installedTime = notificationStore.getInstalledTime().subscribeOn(IoSchedulers.io)
                .observeOn(MainSchedulers.main)
            val observer = ConsumerPair(
                NotificationTask(notificationBuilder, notificationContent, target, this, now),
                NotificationAction(notificationBuilder, notificationContent, target, this, 3)
            )
            installedTime.subscribe(observer)
            pendingDisposable = observer

            // Schedule next notification
            scheduleNotification(true)
        } else {
            val notificationBuilder = NotificationBuilder(context)
            notificationContent.channel?.let {
                // The channel gets a "_1" suffix, so "news" becomes "news_1". A null channel keeps
                // the builder's default.
                notificationBuilder.setChannel("${it}_1")
            }
            // The notification is shown before any playback lookup starts.
            notificationBuilder.show(notificationContent, target)

            val playIntent = notificationContent.playIntent
            if (playIntent != null) {
                val uri = Uri.parse(playIntent)
                if (uri != null) {
                    pendingDisposable?.let { DisposableHelper.dispose(it) }
                    val reminders = dataRepository.content.reminders
                    // Repository reminders pass through FlatMapSingle and Mapper with this
                    // receiver, and the result reaches the consumer pair on the main thread
                    // together with context and uri.
                    val matchingReminder = FlatMapSingle(reminders, FlatMapper(this, 7))
                    val playContent = Mapper(matchingReminder, b_2(this, 8))
                        .observeOn(MainSchedulers.main).doOnSubscribe(Schedulers.computation)
                    val observer = ConsumerPair(b0_2(this, context, 4, uri), v_2(29))
                    playContent.subscribe(observer)
                    pendingDisposable = observer
                }
            }
        }
    }

    /**
     * Disposing the previous timer collapses calls less than one second apart. With calls at 0 s
     * and 0.5 s, only the second call's ScheduleAction runs, at 1.5 s.
     */
    private fun scheduleNotification(rotate: Boolean) {
        scheduledDisposable?.let { DisposableHelper.dispose(it) }
        val timer = Observable.timer(1, TimeUnit.SECONDS).doOnSubscribe(Schedulers.computation)
        val observer = ConsumerObserver(ScheduleAction(this, rotate, 2), EmptyAction(3))
        timer.subscribe(observer)
        scheduledDisposable = observer
    }
}
