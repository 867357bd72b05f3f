/*
 * Runs one of many unrelated small jobs on the calling thread, choosing it by the integer kind and
 * casting target and payload to whatever that branch expects. If the arguments do not match the
 * kind, the job fails with ClassCastException, so callers must pair each kind with the right
 * objects. Kinds 19 and 21 start a thread that runs kinds 20 and 22 with the same objects. Kind 16
 * registers a BackgroundColorMapper whose owner is a Tracker, and kind 17 expects that kind of
 * wrapper. Kinds above 28 and negative kinds fall to the navigator branch.
 */
package app.core4

import android.app.job.JobParameters
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import android.widget.ImageView
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.button.MaterialButton
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runnable that performs one of several small tasks, selected by [kind],
 * on [target] and [payload].
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Logs the violation with the target string, then rethrows that same violation, so
                // kind 0 never returns normally.
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in " + (target as String?),
                    payload as PolicyViolation
                )
                throw payload as RuntimeException
            }
            // The first let only casts the payload and discards it, so a payload of the wrong type
            // fails before the bridge's renderer is read; the content info then goes to that
            // renderer's listener.
            1 -> (payload as app.content.ContentInfoEntity).let { (target as app.bridge.ContentBridge).renderer }.let {
                (it as app.render.ContentRenderer).contentListener.onContentInfo(payload as app.content.ContentInfoEntity)
            }
            2 -> (target as app.anchor.AnchorSelector).callback.let {
                // Passes the payload to the event target of the callback's engine through the
                // static dispatcher.
                app.support3.Wrapper.dispatch(
                    (it as app.support3.ListItem).engine.eventTarget,
                    payload as app.support3.DomainMapper
                )
            }
            3 -> (target as app.anchor.AnchorSelector).callback.let {
                (it as app.support3.ListItem).engine.let { instance ->
                    instance.contentInfo = payload as app.content.ContentInfoEntity
                    // The info is stored on the engine before event 25 is queued with a Listener
                    // wrapping the same object.
                    instance.eventQueue.queueEvent(25, app.support3.Listener(payload as app.content.ContentInfoEntity))
                }
            }
            4 -> {
                synchronized(payload as app.support3.EventPayload) {}
                (target as app.anchor.AnchorSelector).callback.let {
                    val instance = (it as app.support3.ListItem).engine
                    val pipeline = instance.pipeline as media.player.Pipeline
                    // Builds a reference from the pipeline's current state and dispatches event
                    // 1020 with an adapter that pairs that reference with the payload.
                    val playerRef = pipeline.createRef(pipeline.state.current as app.command.CommandTarget)
                    pipeline.dispatchEvent(playerRef, 1020, player.state2.FunctionAdapter(playerRef, payload as app.support3.EventPayload))
                }
            }
            5 -> {
                val obj = target as app.video.SurfaceTextureHolder
                val st = payload as SurfaceTexture
                val prevTexture = obj.surfaceTexture
                val prevSurface = obj.surface
                // Wraps the new texture in a fresh Surface and records both on the holder before
                // any listener is told.
                val newSurface = Surface(st)
                obj.surfaceTexture = st
                obj.surface = newSurface
                for (listener in obj.listeners) {
                    (listener as app.support3.ListItem).engine.setSurface(newSurface)
                }
                // The old texture and surface are released only after every listener's engine has
                // switched to the new surface, so no engine still points at a released one; on the
                // first swap both are null and nothing is released.
                prevTexture?.release()
                prevSurface?.release()
            }
            6 -> {
                // Every publisher receives the same held result in list order; an empty list does
                // nothing.
                for (publisher in target as List<app.event.ResultPublisher>) {
                    publisher.publish((payload as app.events.ResultHolder).result)
                }
            }
            7 -> {
                val handler = target as app.work.SerialTask
                val action = payload as Runnable
                handler.javaClass
                // The finally block schedules the next serial task even if the action throws, so
                // one failing action does not stall the chain, and the exception still propagates.
                try {
                    action.run()
                } finally {
                    handler.scheduleNext()
                }
            }
            // Passes target and payload unchanged to the controller's static handler.
            8 -> CredentialProviderController.`$r8$lambda$6Usb3RlKxkx2BBb45dTT9Y_sTP8`(
                target as app.credentials.ResultCallback,
                payload
            )
            9 -> {
                // The audio service is stored in the shared static field before onReady is called,
                // so the initializer runs after the field is set; if no service is returned, null
                // is stored.
                app.support2.UiHelpers.audioManager =
                    (target as Context).getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                (payload as app.util2.AudioInitializer).onReady()
            }
            // The UUID is passed in its canonical string form.
            10 -> app.work.IdHandler.handle(target as app.work2.ListItem, (payload as UUID).toString())
            11 -> SignalCredentialStateController.`$r8$lambda$KrTtx6vXoS47G4MDU3Ul3ZfTkJ4`(
                target as app.credentials.ResultCallback,
                payload as app.credentials.CallResult
            )
            // Reports the job finished with false, which tells the job scheduler not to reschedule
            // it.
            12 -> {
                JobInfoSchedulerService.a_2.javaClass
                (target as JobInfoSchedulerService).jobFinished(
                    payload as JobParameters,
                    false
                )
            }
            13 -> {
                val obj = target as app.perf.DefinitionLambda
                val ctx = payload as Context?
                if (obj.sharedPreferences == null && ctx != null) {
                    // Preferences are opened lazily and at most once per object; a null context or
                    // a field that is already set leaves the object unchanged.
                    obj.sharedPreferences = ctx.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            14 -> (target as app.fonts.DomainMapper).onTypefaceReady(payload as Typeface)
            15 -> {
                (target as androidx.recyclerview.widget.b_2).let { instance ->
                    instance.f = (payload as app.content.Transformer).apply(instance.f)
                    (instance.c as app.util2.LooperHandler).let { ca ->
                        ca.handler.let { handler ->
                            val task = app.util2.DomainMapper(instance, instance.f, 1)
                            // The task is posted only while the handler's looper thread is alive,
                            // so a finished thread gets nothing queued; the transformed value is
                            // stored either way.
                            if (handler.getLooper().thread.isAlive()) {
                                ca.post(task)
                            }
                        }
                    }
                }
            }
            16 -> (target as app.util2.Tracker).let { tracker ->
                val ctx = payload as Context
                val intentFilter = IntentFilter().also {
                    // The receiver listens only for the connectivity-change action and is built
                    // with kind 2 and the tracker as owner.
                    it.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                }
                ctx.registerReceiver(app.events.BackgroundColorMapper(2, tracker), intentFilter)
            }
            17 -> (target as app.events.BackgroundColorMapper).let { wrapper ->
                val ctx = payload as Context
                val baseTracker = wrapper.owner as app.util2.Tracker
                // Maps the active network to a code: 1 when there is no network or it is not
                // connected, 2 for wifi, 5 for WiMAX, 7 for ethernet, and 8 for any type not
                // listed.
                val connectivity = ctx.getSystemService("connectivity") as ConnectivityManager?
                val connectivityType = connectivity?.let {
                    try {
                        @Suppress("DEPRECATION")
                        val networkInfo = it.activeNetworkInfo
                        if (networkInfo == null || !networkInfo.isConnected) {
                            1
                        } else {
                            when (networkInfo.type) {
                                ConnectivityManager.TYPE_WIFI -> 2
                                ConnectivityManager.TYPE_WIMAX -> 5
                                ConnectivityManager.TYPE_ETHERNET -> 7
                                // Types 0, 4 and 5 are refined by subtype: for example subtype 13
                                // gives 5, subtype 1 gives 3, subtype 3 gives 4, and an unlisted
                                // subtype such as 16 gives 6.
                                0, 4, 5 -> networkInfo.subtype.let { subtype ->
                                    when (subtype) {
                                        13 -> 5
                                        18 -> 2
                                        1, 2 -> 3
                                        // Subtype 20 gives 9 only on SDK 29 or later; older
                                        // systems report 0.
                                        20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                        3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                        else -> 6
                                    }
                                }
                                else -> 8
                            }
                        }
                    } catch (e: SecurityException) {
                        // If reading the active network throws SecurityException, the code is 0,
                        // the same as when no ConnectivityManager is returned.
                        0
                    }
                } ?: 0
                // On SDK 31 and later a code of 5 is handed to ItemType.update with the tracker
                // instead of being reported; every other code goes to notifyListeners. Example:
                // connected type 0 with subtype 13 on SDK 33 gives 5 and takes the update path.
                if (Build.VERSION.SDK_INT >= 31 && connectivityType == 5) {
                    app.util2.ItemType.update(ctx, baseTracker)
                } else {
                    baseTracker.notifyListeners(connectivityType)
                }
            }
            18 -> {
                val target = target as app.futures.PermissionResultFuture
                val future = payload as ListenableFuture<*>
                // When the permission future already holds a Cancellation, the source future is
                // cancelled without interrupting a running task; otherwise nothing happens.
                if (target.value is app.futures.Cancellation) {
                    (future as Future<*>).cancel(false)
                }
            }
            19 -> (target as app.locks.LockTask).manager.let {
                val player = it as app.power.WakeLockHolder
                val condition = payload as AtomicBoolean
                player.javaClass
                // The release thread starts only if the flag is set at this moment, and that
                // thread checks the flag again before acting.
                if (condition.get()) {
                    Thread(
                        TaskRunnable(20, player, condition),
                        "ExoPlayer:WakeLockManager"
                    ).start()
                }
            }
            20 -> (target as app.power.WakeLockHolder).let { player ->
                val condition = payload as AtomicBoolean
                // The flag is re-read while holding the holder's lock, so no release happens if it
                // became false after the thread was started; a null wake lock is skipped.
                synchronized(player) {
                    if (condition.get()) {
                        (player.wakeLock as PowerManager.WakeLock?)?.release()
                    }
                }
            }
            21 -> (target as app.locks.LockTask).manager.let {
                val player = it as ipc.ItemSource
                val condition = payload as AtomicBoolean
                player.javaClass
                // Same pattern as kind 19, but for the wifi lock, run through kind 22.
                if (condition.get()) {
                    Thread(
                        TaskRunnable(22, player, condition),
                        "ExoPlayer:WifiLockManager"
                    ).start()
                }
            }
            22 -> (target as ipc.ItemSource).let { player ->
                val condition = payload as AtomicBoolean
                synchronized(player) {
                    // The flag is checked under the source's lock before its wifi lock is
                    // released, as in kind 20; a null lock is skipped.
                    if (condition.get()) {
                        (player.wifiLock as WifiManager.WifiLock?)?.release()
                    }
                }
            }
            23 -> (target as MaterialButton).let { button ->
                val applyAction = payload as Runnable
                val companion = MaterialButton.x0
                // The action runs before any layout change, and a layout pass is requested on
                // every path.
                applyAction.run()
                val savedParams = button.C
                if (savedParams != null) {
                    button.setLayoutParams(savedParams)
                    button.C = null
                    button.z = -2.1474836E9f
                }
                button.requestLayout()
            }
            24 -> {
                val s = target as app.components.OptionalProvider
                val localValue = payload as app.inject.Payload
                // A value can be provided only once: any delegate other than UNSET makes this
                // throw before anything changes.
                if (s.delegate !== app.components.OptionalProvider.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the lock, the pending handler is detached and the delegate is set in one
                // step, so later readers see the value instead of the handler.
                val oldQueue = synchronized(s) {
                    s.handler.also {
                        s.handler = null
                        s.delegate = localValue
                    }
                }
                // The detached handler gets the value only after the lock has been released.
                oldQueue!!.handle(localValue)
            }
            25 -> deliverResult()
            26 -> bo.app.b5_2.a(target as Bitmap, payload as ImageView)
            27 -> {
                val renderer = target as app.concurrent.SortRenderer
                val task = payload as Runnable
                // The task runs on the calling thread with the renderer's priority and, if one is
                // set, its StrictMode thread policy; a null policy leaves the current one in
                // place, and neither setting is restored afterwards.
                Process.setThreadPriority(renderer.threadPriority)
                val oldPolicy = renderer.threadPolicy
                if (oldPolicy != null) {
                    StrictMode.setThreadPolicy(oldPolicy)
                }
                task.run()
            }
            28 -> {
                val capturedCallable = target as Callable<*>
                val futureTask = (payload as app.pending.AnalyticsListener).future as app.concurrent.TaskFuture
                // The callable's result completes the future, and any Exception fails it instead;
                // throwables that are not Exceptions propagate out of run.
                try {
                    futureTask.complete(capturedCallable.call())
                } catch (e: Exception) {
                    futureTask.fail(e)
                }
            }
            else -> (target as app.navigation5.CompositeGlobalNavigator).handle(payload as app.screen.SessionEvent)
        }
    }

    /**
     * Adds the payload to the set under the set's lock. While values is null, the unresolved
     * payload is queued in pending; otherwise its get() result goes straight into values. The lock
     * means the null check and the add happen as one step.
     */
    private fun deliverResult() {
        val handler = target as app.components.PendingSet
        val result = payload as app.inject.Payload
        synchronized(handler) {
            if (handler.values == null) {
                handler.pending.add(result)
            } else {
                handler.values.add(result.get())
            }
        }
    }
}
