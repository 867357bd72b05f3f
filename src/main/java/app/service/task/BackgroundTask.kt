/*
 * Runs one of several small jobs, chosen by taskId, against a single target object, so one
 * Runnable type can be posted for unrelated work. Each branch casts target to the type its id
 * expects, so a mismatched pairing fails with ClassCastException when the task runs. Ids 0 to 16
 * have their own branches, and any other id enables a Player. Branches 9 and 10 capture shared
 * state under locks and report only after those locks are released.
 */
package app.service.task

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.fragment.app.commit
import androidx.media3.session.MediaSessionService
import app.coroutine2.Delegate
import app.notifications.ChannelData
import app.util3.ensureNotificationChannel
import app.util4.EventHandler
import org.quasania.android.R
import org.quasania.android.main.tabBar.TabBarFragment
import org.quasania.presentation.mediaService.service.PlayerMediaService
import player.Player
import work.ItemManager
import work.SessionHolder
import work.Worker
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class BackgroundTask(
    val taskId: Int,
    val target: Any,
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val dispatcher = target as o8.o_2
                // Does nothing unless this code runs on the thread stored in the target.
                val isMainThread = Thread.currentThread() == dispatcher.c as Thread
                if (isMainThread) {
                    dispatcher.g(-1, t8.e_2(28))
                }
            }
            1 -> {
                val serializer = target as ObjectSerializer
                val elapsedTime = serializer.elapsedTime
                // Once elapsedTime reaches 300,000, the delegate is marked expired and the counter
                // restarts from 0. This makes the branch fire once per crossing rather than on
                // every later run.
                if (elapsedTime >= 300_000) {
                    (serializer.parent.delegate as CompletionScreenEntityMapper).isExpired = true
                    serializer.elapsedTime = 0L
                }
            }
            2 -> {
                (target as EventHandler).handle()
            }
            3 -> {
                val service = target as MediaSessionService
                // The session is read under the service's lock. A null session means nothing is
                // posted.
                val mediaSession = synchronized(service.b) { service.h }
                if (mediaSession != null) {
                    val context: Context = mediaSession.b as PlayerMediaService
                    // From API 33, posting needs the POST_NOTIFICATIONS runtime permission. A
                    // non-zero result means it is not granted, and the task returns silently.
                    if (Build.VERSION.SDK_INT >= 33 &&
                        context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0
                    ) {
                        return
                    }
                    val manager: NotificationManager = ensureNotificationChannel(
                        context,
                        ChannelData(
                            id = "wakingup",
                            name = "Stillpoint",
                            description = "Stillpoint",
                        ),
                    )
                    // The builder uses the same channel id that ensureNotificationChannel has just
                    // set up.
                    val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, "wakingup")
                    builder.setSmallIcon(android.R.drawable.ic_media_play)
                    builder.setContentTitle(context.getString(R.string.waking_up))
                    val style: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
                    style.bigText(context.getString(R.string.waking_up))
                    builder.setStyle(style)
                    builder.setPriority(0)
                    builder.setAutoCancel(true)
                    builder.setContentIntent(mediaSession.c as PendingIntent)
                    // A fixed notification id means a later run replaces the earlier notification
                    // instead of adding another. Auto-cancel removes it when it is tapped.
                    manager.notify(293212092, builder.build())
                }
            }
            4 -> {
                (target as ln.j_2).e()
            }
            5 -> {
                val controller = (target as ur.q_2).g
                // Only IllegalArgumentException is caught. A debuggable app rethrows it so the
                // failure surfaces; otherwise, and also when the context is null, the exception is
                // logged and ignored.
                try {
                    (controller.d.e as al.c_2).o("ENV", "PROD")
                } catch (e: IllegalArgumentException) {
                    val appContext = controller.a_2
                    if (appContext != null) {
                        // Bit 2 of applicationInfo.flags is ApplicationInfo.FLAG_DEBUGGABLE.
                        val isDebuggable = (appContext.applicationInfo.flags and 2) != 0
                        if (isDebuggable) {
                            throw e
                        }
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }
            6 -> {
                val reference = target as v8.e_2
                // Flag c makes this branch run once: later runs skip both the call and the removal
                // from d.n.
                if (!reference.c) {
                    val handle = reference.b
                    if (handle != null) {
                        handle.d(reference.a)
                    }
                    reference.d.n.remove(reference)
                    reference.c = true
                }
            }
            7 -> {
                (target as v8.b_2).d(null)
            }
            8 -> {
                (target as Delegate).onRenderersPrepared()
            }
            9 -> {
                val metadata = target as `as`.h_2
                val shouldContinue: String?
                val shouldReport: Boolean
                // The mark is read and cleared under one lock, so concurrent runs of this branch
                // cannot both see it set. The report is made outside the lock, using the captured
                // value.
                synchronized(metadata.h) {
                    val ref = metadata.h as AtomicMarkableReference<String>
                    if (ref.isMarked) {
                        shouldContinue = ref.reference
                        ref.set(shouldContinue, false)
                        shouldReport = true
                    } else {
                        shouldContinue = null
                        shouldReport = false
                    }
                }
                if (shouldReport) {
                    (metadata.c as wr.h_2).j(metadata.b as String, shouldContinue)
                }
            }
            10 -> {
                val keys = target as al.c_2
                (keys.d as AtomicReference<Any?>).set(null)
                // When the mark is set, the map is copied under the snapshot's own lock into an
                // unmodifiable copy, and then the mark is cleared, so later changes to the
                // snapshot do not affect this report. When it is not set, the result is null and
                // nothing is reported. The reference in d is cleared before either lock is taken.
                val extraForReport: Map<String, Any?>? = synchronized(keys) {
                    if ((keys.c as AtomicMarkableReference<*>).isMarked) {
                        val ref = keys.c as AtomicMarkableReference<wr.e_2>
                        val metricsSnapshot = ref.reference
                        val result = synchronized(metricsSnapshot) {
                            Collections.unmodifiableMap(HashMap(metricsSnapshot.a))
                        }
                        ref.set(ref.reference, false)
                        result
                    } else {
                        null
                    }
                }
                extraForReport?.let {
                    val metadata = keys.e as `as`.h_2
                    (metadata.c as wr.h_2).h(metadata.b as String, keys.b, it)
                }
            }
            11 -> {
                (target as ItemManager).update()
            }
            12 -> {
                (target as SessionHolder).currentIndex = -1
            }
            13 -> {
                (target as Worker).execute()
            }
            14 -> {
                val fragment = target as TabBarFragment
                // Runs only while the fragment is added. Ids with no current fragment are dropped
                // by mapNotNull.
                if (fragment.isAdded) {
                    val tabFragmentsToClear = listOf(
                        R.id.fragmentAlertBanner,
                        R.id.fragmentTrackPlayer,
                    )
                    val existingFragments = tabFragmentsToClear
                        .mapNotNull { fragment.childFragmentManager.findFragmentById(it) }
                    if (existingFragments.isNotEmpty()) {
                        // Detach and re-attach the overlays so their views are recreated.
                        fragment.childFragmentManager.commit(allowStateLoss = true) {
                            existingFragments.forEach { child -> detach(child) }
                        }
                        // Detach and attach are separate commits, so the detach is queued ahead of
                        // the re-attach. allowStateLoss lets both commits run after state has been
                        // saved.
                        fragment.childFragmentManager.commit(allowStateLoss = true) {
                            existingFragments.forEach { child ->
                                attach(child)
                            }
                        }
                    }
                }
            }
            15 -> {
                tickCountdown()
            }
            16 -> {
                (target as x4.a<Any>).accept(xc.i_2(emptyList()))
            }
            else -> {
                (target as Player).setEnabled(true)
            }
        }
    }

    /**
     * Decrements l under the lock on callback.a, unless m is set. A positive remainder waits for
     * later ticks, exactly zero calls a(), and a value below zero stores an IllegalStateException
     * in n instead. Example: l = 1 becomes 0 and fires, while l = 0 becomes -1 and records the
     * error.
     */
    private fun tickCountdown() {
        val callback = this.target as z8.f_2
        synchronized(callback.a) {
            if (!callback.m) {
                callback.l--
                val remaining: Long = callback.l
                if (remaining > 0) {
                    return
                }
                if (remaining < 0) {
                    val e = IllegalStateException()
                    synchronized(callback.a) {
                        callback.n = e
                    }
                    return
                }
                callback.a()
            }
        }
    }
}
