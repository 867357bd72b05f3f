/*
 * Wraps a set of suspend actions in one function object, with the action chosen once by caseIndex
 * when the object is built. The state field holds the target, and each branch casts it to the type
 * that branch expects, so a mismatched target throws ClassCastException when invoke runs. The
 * label field is an extra integer argument that branches 2, 7 and 10 read. Most branches return
 * Unit, while the rest pass back a job result, a channel result, a transaction or IO result, or a
 * preferences map.
 */
package app.cache.koin

import actions.ScopedBlock
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.StateObject
import animation.AnimatedValue
import animation.Animations
import animation.Animators
import async.Awaits
import blocks.QueuedBlock
import cache.CacheWriter
import caching.CacheOwner
import collection.ItemList
import collectors.StateCollector
import dbwork.DatabaseBlock
import detection.PhoneDetector
import disk.DiskTask
import events.EventReceiver
import fetch.FetchJob
import frames.FrameCallback
import glance.ListSessionStarter
import glance.ReceiverUpdate
import glance.SessionKey
import glance.WidgetManager
import holder.ScreenModel
import interaction.InteractionNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import lambdas.DiskBlock
import lambdas.EventCollector
import latest.LatestBlock
import lazy.LazyScrollState
import load.LoadJob
import mapping.HolderBlock
import org.quasania.android.cache.db.AppDatabase
import panel.PanelState
import pointer.PointerInputNode
import prefs.PreferencesSource
import progress.ProgressAnimation
import readers.StateReader
import runnables.SuspendAction
import scoped.ScopedController
import sinks.HolderCollector
import states.DetectionState
import storage.EventStorageManager
import store.ValueStore
import sync.SyncJob
import syncing.SynchronisationManager
import ticker.FrameTicker
import transactions.TransactionRunner
import transactions.TransactionStep
import update.UpdateJob
import watch.StateWatcher
import java.io.FileNotFoundException
import kotlin.coroutines.coroutineContext

/**
 * Runs one of several suspend blocks on [state]; [caseIndex] picks the block.
 * Some blocks also read [label] as an extra integer argument.
 */
class WidgetCoroutineTask : suspend (Any?) -> Any? {
    /**
     * Fixed at construction and tested by invoke on every call, so one instance always runs the
     * same branch, and any value outside 0 to 28 selects the TransactionStep branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable, so it can be changed after construction to alter what branches 2, 7 and 10 do on
     * the next invoke.
     */
    @JvmField
    var label: Int

    /**
     * Untyped on purpose of sharing one field across branches, and each branch casts it without a
     * check.
     */
    @JvmField
    val state: Any?

    constructor(label: Int, state: StateObject?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.label = label
        this.state = state
    }

    /**
     * Always builds the scroll-reset branch, with label as the target item index.
     */
    constructor(state: LazyScrollState?, label: Int) {
        this.caseIndex = 2
        this.state = state
        this.label = label
    }

    /**
     * Sets label to 0, so branch 7 writes 0 and branch 10 does nothing unless label is set later.
     */
    constructor(state: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.state = state
        this.label = 0
    }

    /**
     * Dispatches on caseIndex, and the value of the chosen branch becomes the result.
     */
    override suspend fun invoke(scope: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val session = state as Modifier2
                session.queue.run(1, QueuedBlock(session, null))
                Unit
            }
            1 -> FetchJob.execute(state as FetchJob)
            2 -> {
                val storeJob = state as LazyScrollState
                val index = label
                val scrollPosition = storeJob.scrollPosition
                // Animator state is cleared only when the position is not already at the target
                // item with zero offset, so at index 5 offset 0 with label 5 it is kept, but at
                // index 5 offset 12 it is reset.
                if (scrollPosition.index.intValue != index || scrollPosition.scrollOffset.intValue != 0) {
                    val animator = storeJob.itemAnimator
                    animator.releaseAnimations()
                    animator.keyIndexMap = null
                    animator.firstVisibleIndex = -1
                    val prefetchState = storeJob.prefetchState
                }
                // Runs in every case, so the position is pinned to the item's top even when the
                // animator was left untouched.
                scrollPosition.update(index, 0)
                scrollPosition.lastKnownFirstItemKey = null
                // Remeasurement is requested only when a remeasurement handle is present, and
                // otherwise the new position waits for the next normal layout.
                storeJob.remeasurement?.forceRemeasure()
                Unit
            }
            3 -> {
                // Suspends until the next frame from the coroutine's frame clock, so the ticker is
                // advanced only after a frame has arrived.
                coroutineContext.monotonicFrameClock.withFrameNanos(FrameCallback(27))
                FrameTicker.onFrame(state as FrameTicker)
                Unit
            }
            4 -> {
                val offset = (state as PanelState).offset as AnimatedValue
                Animations.animateTo(offset, 0.0f, Animations.spring(0.0f, 400.0f, 0.5f, 1), true, null, 8)
                Unit
            }
            5 -> UpdateJob.execute(state as UpdateJob)
            6 -> LoadJob.execute(state as LoadJob)
            7 -> {
                (state as MutableIntState).intValue = label
                Unit
            }
            8 -> {
                val starter = state as ListSessionStarter
                val key = SessionKey(starter.widgetKey)
                // A closed channel is logged and not rethrown, so a failed session start does not
                // end the caller's coroutine.
                try {
                    ListSessionStarter.startSession(starter, key)
                    Unit
                } catch (e: ClosedSendChannelException) {
                    Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", e)
                }
            }
            9 -> {
                val context = state as Context
                val manager = WidgetManager(context)
                val packageName = context.packageName
                // Keeps only the providers whose package is this app's own, and the set removes
                // any duplicate class names.
                val receivers = manager.appWidgetManager.installedProviders
                    .filter { it.provider.packageName == packageName }
                    .map { it.provider.className }
                    .toSet()
                (manager.dataStore.value as ValueStore).update(ReceiverUpdate(receivers, null, 0))
                Unit
            }
            10 -> {
                // A zero label leaves the float state unchanged, and any other value resets it to
                // 0.
                if (label != 0) {
                    (state as MutableFloatState).floatValue = 0.0f
                }
                Unit
            }
            11 -> {
                val appDatabase = state as AppDatabase
                // Returns whatever the transaction runner returns for the block.
                TransactionRunner.runInTransaction(appDatabase, DatabaseBlock(2, 1, null))
            }
            12 -> {
                val writer = state as CacheWriter
                writer.flush()
                Unit
            }
            13 -> {
                val task = state as DiskTask
                // The disk work runs on the IO dispatcher, and its result is returned to the
                // caller.
                withContext(Dispatchers.IO, DiskBlock(task, null, 9))
            }
            14 -> {
                Awaits.await((state as CacheOwner).cache.evict())
                Unit
            }
            15 -> {
                val animation = state as ProgressAnimation
                Animators.animate(animation.progress, 1.0f, animation.spec, null, 12)
                Unit
            }
            16 -> {
                val controller = state as ScopedController
                // Waits until the scoped block and every child it starts have finished.
                coroutineScope(ScopedBlock(controller, null, 27))
                Unit
            }
            17 -> {
                val node = state as InteractionNode
                node.source.events.collect(EventCollector(28, ItemList(), node))
                Unit
            }
            18 -> {
                val watcher = state as StateWatcher
                watcher.source.state.collect(StateCollector(13, watcher))
            }
            19 -> {
                val detector = state as PhoneDetector
                // Join returns after the job completes or is cancelled, so DONE is posted in both
                // cases.
                detector.job.join()
                detector.status.post(DetectionState.DONE)
                Unit
            }
            20 -> {
                val uiContext = state as ScreenModel
                val flow = snapshotFlow(StateReader(17, uiContext))
                // When the snapshot flow emits a new value, transformLatest cancels the transform
                // still running for the older value.
                flow.transformLatest(LatestBlock(HolderBlock(uiContext, null, 20), null))
                    .collect(HolderCollector(2, uiContext))
                Unit
            }
            21 -> {
                val receiver = state as EventReceiver
                // Returns the channel result and does not throw when the channel is closed.
                receiver.channel.receiveCatching()
            }
            22 -> SyncJob.execute(state as SyncJob)
            23 -> {
                val node = state as PointerInputNode
                with(node.pointerInputEventHandler) { node.invoke() }
                Unit
            }
            24 -> {
                val eventStorageManager = state as EventStorageManager
                try {
                    eventStorageManager.storage.load()
                    Unit
                } catch (e: FileNotFoundException) {
                    // A missing file is logged as a warning only when the exception has a message,
                    // and otherwise it is dropped silently.
                    e.message?.let {
                        eventStorageManager.host.logger().warn("Event storage file not found: $it")
                        Unit
                    }
                }
            }
            25 -> {
                val synchronisationManager = state as SynchronisationManager
                // The settings write is awaited before the cache is evicted, so the two steps
                // always run in that order.
                Awaits.await(synchronisationManager.settings.add(true))
                Awaits.await(synchronisationManager.cache.evict())
                Unit
            }
            26 -> {
                val source = state as PreferencesSource
                val preferences = source.dataStore.data.firstOrNull()
                // An empty data flow or a null first value gives an empty map in place of null.
                preferences?.asMap() ?: emptyMap()
            }
            27 -> {
                (state as Flow<*>).collect()
                Unit
            }
            28 -> {
                (state as SuspendAction).invoke()
                Unit
            }
            else -> {
                (state as TransactionStep).execute()
                Unit
            }
        }
    }
}
