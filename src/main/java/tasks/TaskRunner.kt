/*
 * Runs one of many unrelated pieces of deferred work, chosen by the integer type given at
 * construction, against a target that is cast to the class its branch expects. As a Runnable it is
 * handed to whatever executes it, and run() does one pass of work. That work ranges from a drawer
 * peek, a task-queue worker loop, an autoscroll frame and various timeouts to setting up a
 * database connection and replaying stored writes. The class holds only type and target, and the
 * autoscroll branch re-posts the same instance for each frame.
 */
package tasks

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.preference.EditTextPreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragmentCompat

import apiclient.ApiConnection
import apiclient.ApiManager
import apiclient.PendingCall
import apiclient.SignInHandler
import app.AppInstance
import autoscroll.ListAutoScroller
import billing.BillingResults
import billing.BillingServiceConnection
import app.callback.SwitchCallback
import checks.AppCheckTokenListener
import cleanup.TrackedReference
import clients.BaseClient
import clocks.DefaultClock
import concurrent.QueueRunner
import concurrent.QueuedTask
import connection.ServiceBinding
import core.Assertions
import core.TaskExecutor
import core.TreeRoot
import deferred.DeferredValue
import dragging.DragTracker
import drawer.DrawerParams
import drawer.ViewDragCallback
import errors.PersistenceKeyException
import format.Concat
import handlers.WriteCompletion
import holders.LongBox
import installs.TaskSource
import listeners.AppStateListener
import listeners.LocalStore
import listeners.TokenListener
import logging.LogWrapper
import loop.TypedTriple
import net.HostEndpoint
import netconfig.ConnectionSettings
import nodes.EmptyNodes
import persist.DefaultPersistence
import persistent.PersistentLink
import repo.SyncRepository
import results.ConnectionStatus
import scheduling.PendingWork
import servervalues.ServerValues
import app.media2.SheetSettleHelper
import snapshot.SnapshotHolder
import state.StateController
import storage.CacheTracker
import storage.PersistenceStore
import streams.CancelTask
import streams.CompletionObserver
import strutil.KeyJoiner
import stubs.StubStore
import syncdb.DatabaseConfig
import syncdb.HostConfig
import syncdb.InfoKeys
import syncdb.ListenProvider
import syncdb.NodeResolver
import syncdb.PersistWrite
import syncdb.SyncIndex
import syncdb.UserWrite
import taskimpl.CanceledListener
import taskimpl.ListenerEntry
import taskimpl.RpcRequest
import text.StringConcat
import timing.TimeRange
import tokens.AuthTokenListener
import trees.SparseTree
import wakelock.WakeLockWrapper
import widgets.PopupListView
import wrappers.ConnectionRef

import com.bumptech.glide.f_2
import com.bumptech.glide.s_2
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.x_2
import com.google.firebase.perf.metrics.AppStartTrace

import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Date
import java.util.HashSet
import java.util.logging.Level

/**
 * type selects the branch in run() and target is cast to that branch's class, so a mismatched pair
 * fails with ClassCastException when run() executes, not at construction. Any type outside 0 to 28
 * falls through to the DragTracker branch.
 */
class TaskRunner(val type: Int,
                 val target: Any?) : Runnable {

    /**
     * Fixes type 18, whose branch reports a failure status to the handler's listener.
     */
    constructor(target : SignInHandler): this(type=18, target = target)
    /**
     * Fixes type 19 with call as the target.
     */
    constructor(manager: ApiManager, call: PendingCall): this(type = 19, target = call)


    /**
     * Each branch does its work and returns. Branch 4 schedules itself again, and branches 3 and 9
     * keep looping on the calling thread: branch 3 until no task is left or the thread is
     * interrupted, branch 9 until the thread is interrupted.
     */
    override fun run() {
        when (type) {
            0 -> {
                // canConnect is checked and running is set under the same monitor, so two runners
                // cannot both see permission and both start.
                val business = target as DurationOptionsState
                val canStart = synchronized(business) {
                    val allowed = business.canConnect()
                    if (allowed) {
                        synchronized(business) {
                            business.running = true
                        }
                    }
                    allowed
                }
                if (canStart) {
                    // While the backoff end time is still in the future, the work is deferred
                    // through retryLater. For example, an endTime 30 s ahead of now takes that
                    // path, while an endTime already past proceeds.
                    val backoff = business.metadata.backoffInfo()
                    val currentTimeMillis = System.currentTimeMillis()
                    if (Date(currentTimeMillis).before(backoff.endTime)) {
                        business.retryLater()
                    } else {
                        // Both tasks come from the same source and are combined with Tasks.f. The
                        // continuation runs on business.executor and is given both original tasks,
                        // and a SwitchCallback is then attached to the combined task.
                        val source = business.installations as TaskSource
                        val firstTask = source.primaryTask()
                        val secondTask = source.secondaryTask()
                        val task = Tasks.f(firstTask, secondTask)
                            .h(business.executor, StreamContinuation(business, firstTask, secondTask, 0))
                        val tasks = arrayOf(task)
                        Tasks.f(*tasks).g(business.executor, SwitchCallback(9, business, task))
                    }
                }
            }
            1 -> {
                val business = target as ViewDragCallback
                val drawerLayout = business.drawerLayout
                val edgeSize = business.dragger.edgeSize
                val gravity = business.gravity
                val leftEdge = gravity == 3
                val view: View?
                val finalLeft: Int
                // On the left edge the drawer stops with only edgeSize pixels showing, so a 300 px
                // drawer with a 20 px edge gives finalLeft -280. On the other edge the peek
                // position is the layout width minus edgeSize, for example 1080 - 20 = 1060.
                if (leftEdge) {
                    view = drawerLayout.e(3)
                    finalLeft = (if (view != null) -view.width else 0) + edgeSize
                } else {
                    view = drawerLayout.e(5)
                    finalLeft = drawerLayout.width - edgeSize
                }
                // Peek the drawer only while it is still outside its peek position and unlocked
                if (view != null && (leftEdge && view.left < finalLeft || !leftEdge && view.left > finalLeft)
                        && drawerLayout.g(view) == 0) {
                    // The slide keeps the view's current top, so only the horizontal position
                    // changes.
                    val layoutParams = view.layoutParams as DrawerParams
                    business.dragger.smoothSlideViewTo(view, finalLeft, view.top)
                    layoutParams.peeking = true
                    drawerLayout.invalidate()
                    val otherDrawer = drawerLayout.e(if (gravity == 3) 5 else 3)
                    if (otherDrawer != null) {
                        drawerLayout.c(otherDrawer, true)
                    }
                    // r is set after the cancel has been sent, so while it stays true a later run
                    // skips sending it again.
                    if (!drawerLayout.r) {
                        val now = SystemClock.uptimeMillis()
                        // A zero-coordinate ACTION_CANCEL is dispatched to every child to end any
                        // touch sequence they were tracking, and it is recycled only after all
                        // children have received it.
                        val cancel: MotionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        val childCount = drawerLayout.childCount
                        for (i in 0 until childCount) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancel)
                        }
                        cancel.recycle()
                        drawerLayout.r = true
                    }
                }
            }
            2 -> {
                val business = target as s_2
                business.c.n(business)
            }
            3 -> {
                val business = target as QueueRunner
                var task: QueuedTask? = null
                // busyThreads is incremented in the same critical section that fetches the first
                // task, so other threads holding the runner's lock see both changes together.
                synchronized(business) {
                    business.busyThreads++
                    task = business.awaitTaskToRun()
                }
                // A null task means there is nothing to run, and the thread returns without having
                // changed its name.
                if (task != null) {
                    val thread = Thread.currentThread()
                    val name = thread.name
                    try {
                        while (true) {
                            val current = task!!
                            try {
                                // The worker thread takes each task's name while that task runs,
                                // and the finally block restores the original name however the
                                // loop ends.
                                thread.name = current.name
                                val logger = business.logger
                                val queue = current.queue!!
                                // Timing is measured only when FINE logging is enabled; otherwise
                                // startNanos is -1 and is never read.
                                val loggable = logger.isLoggable(Level.FINE)
                                val startNanos: Long
                                if (loggable) {
                                    startNanos = System.nanoTime()
                                    f_2.t(logger, current, queue, "starting")
                                } else {
                                    startNanos = -1L
                                }
                                val delayNanos = try {
                                    // runOnce returns the delay that is later passed to afterRun.
                                    // If it throws, the failure is logged with the elapsed time
                                    // and rethrown to the outer handler.
                                    current.runOnce()
                                } catch (e: Throwable) {
                                    if (loggable) {
                                        f_2.t(logger, current, queue,
                                            "failed a run in " + f_2.G(System.nanoTime() - startNanos))
                                    }
                                    throw e
                                }
                                if (loggable) {
                                    f_2.t(logger, current, queue,
                                        "finished run in " + f_2.G(System.nanoTime() - startNanos))
                                }
                                // Recording the finished run and fetching the next task happen in
                                // one critical section, so no other thread can change the queue
                                // between the two steps.
                                synchronized(business) {
                                    QueueRunner.afterRun(business, current, delayNanos, true)
                                    task = business.awaitTaskToRun()
                                }
                            } catch (e: Throwable) {
                                // On any failure, afterRun receives -1 and false instead of a
                                // returned delay. An interruption re-sets the thread's flag and
                                // ends the worker quietly, while any other Throwable propagates
                                // out of run().
                                synchronized(business) {
                                    QueueRunner.afterRun(business, current, -1L, false)
                                }
                                if (e !is InterruptedException) {
                                    throw e
                                }
                                Thread.currentThread().interrupt()
                                return
                            }
                            // A null next task ends the worker. Otherwise the same thread carries
                            // on with the new task without incrementing busyThreads again.
                            if (task == null) {
                                return
                            }
                        }
                    } finally {
                        thread.name = name
                    }
                }
            }
            4 -> {
                val business = target as ListAutoScroller
                val targetView = business.targetView
                val scroller = business.scroller

                // A frame does work only while animating is set, and the branch keeps re-posting
                // itself until the stop check below clears that flag.
                if (business.animating) {
                    // A pending reset restarts the scroller clock. The start time and delta time
                    // become now, stopTime of -1 means no stop has been requested, and stopValue
                    // becomes 0.5.
                    if (business.needsReset) {
                        business.needsReset = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = startTime
                        scroller.stopTime = -1L
                        scroller.deltaTime = startTime
                        scroller.stopValue = 0.5f
                    }

                    // Because && binds tighter than ||, animation ends either when a stop time is
                    // set and now is past stopTime plus rampDownDuration, or when shouldAnimate
                    // returns false. For example, stopTime 1000 with rampDownDuration 500 stops it
                    // once the clock passes 1500.
                    if (scroller.stopTime > 0L &&
                            AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration ||
                            !business.shouldAnimate()) {
                        business.animating = false
                    } else {
                        // needsCancel is cleared before sending, so targetView receives the
                        // synthetic ACTION_CANCEL at most once per request.
                        if (business.needsCancel) {
                            business.needsCancel = false
                            val now = SystemClock.uptimeMillis()
                            val cancel: MotionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                            targetView.onTouchEvent(cancel)
                            cancel.recycle()
                        }

                        // A zero deltaTime gives no previous frame to measure from, so the frame
                        // fails instead of computing a distance from time zero.
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }

                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        val interpolatedTime = scroller.valueAt(currentTime)
                        // timePassed is the gap since the last frame, and deltaTime moves to now
                        // so the next frame measures only its own gap.
                        val timePassed = currentTime - scroller.deltaTime
                        scroller.deltaTime = currentTime

                        // Distance covered since the previous frame
                        val movedDistance = (timePassed * (interpolatedTime * 4.0f + -4.0f * interpolatedTime * interpolatedTime) * scroller.deltaY).toInt()

                        // The factor 4v - 4v² is 0 at v = 0 or 1 and peaks at 1 when v = 0.5. So
                        // timePassed 16 ms, v 0.5 and deltaY 2 scroll the list by 32 px, with
                        // toInt truncating any fraction toward zero.
                        business.listView.scrollListBy(movedDistance)

                        // Posting this same runner again schedules the next frame.
                        targetView.postOnAnimation(this)
                    }
                }
            }
            5 -> {
                val business = target as BillingServiceConnection
                val eventLogger = business.eventLogger

                // On a timeout the logger records state 0, then event 24 with the TIMEOUT result,
                // before that same result is delivered through onResult.
                eventLogger.recordState(0)

                val result = BillingResults.TIMEOUT

                eventLogger.recordEvent(24, result)

                business.onResult(result)
            }
            6 -> {
                val business = target as StateController
                business.setEnabled(false)
            }
            7 -> {
                val business = target as WakeLockWrapper
                // The check and release run under the wake lock's own lock. clearHolds runs first,
                // and if the lock is still held afterward, heldCount is forced to 1 so that the
                // single release() call drops the last hold.
                synchronized(business.lock) {
                    if (business.isHeld()) {
                        Log.e("WakeLock", "${business.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                        business.clearHolds()
                        if (business.isHeld()) {
                            business.heldCount = 1
                            business.release()
                        }
                    }
                }
            }
            8 -> {
                val business = target as ListenerEntry
                // The listener is read and notified under business.lock, and a null listener is
                // skipped.
                synchronized(business.lock) {
                    val listener = business.listener as CanceledListener?
                    listener?.notifyListener()
                }
            }
            9 -> {
                val business = target as x_2
                // This loop runs until interrupted. It blocks on the reference queue and passes each
                // dequeued reference to t. An interrupt re-sets the thread's flag and ends the loop.
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued, and each reference is
                            // cast to TrackedReference before being passed to t. A reference of
                            // another type throws ClassCastException, which is not caught here.
                            business.t((business.d as ReferenceQueue<*>).remove() as TrackedReference)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            10 -> {
                val business = target as PendingWork
                business.process()
            }
            11 -> {
                val business = target as ServiceBinding
                // isPending and finish run under the shared static LOCK, so finish(15) is applied
                // only to a binding that is still pending at that moment, and no other holder of
                // LOCK can change it in between.
                synchronized(ServiceBinding.LOCK) {
                    if (business.isPending()) {
                        business.finish(15)
                    }
                }
            }
            12 -> {
                val business = target as TextInputLayout
                // After the click, jumpDrawablesToCurrentState makes the icon's drawables show
                // their final state at once instead of animating to it.
                val iconView = business.c.g

                iconView.performClick()
                iconView.jumpDrawablesToCurrentState()
            }
            13 -> {
                val business = target as PersistentLink
                // idleTask is cleared before the check, so checkIdle starts with no idle task
                // recorded.
                business.idleTask = null
                val currentTime = System.currentTimeMillis()
                // The connection is dropped only when it is idle and the last activity is more
                // than 60000 ms old. With lastActivityTime 10000, now 75000 gives a gap of 65000
                // and interrupts with reason connection_idle, while now 65000 goes to checkIdle.
                if (business.isIdle() && currentTime > business.lastActivityTime + 60000L) {
                    business.interrupt("connection_idle")
                } else {
                    business.checkIdle()
                }
            }
            14 -> {
                val business = target as RpcRequest
                // The request is failed with an IOException whose message is TIMEOUT. The warning
                // is logged only when fail returns true, so a request that fail rejects leaves no
                // log entry.
                val error = IOException("TIMEOUT")
                if (business.fail(error)) {
                    Log.w("Rpc", "No response")
                }
            }
            15 -> {
                // Sets up the repository in a fixed order. The connection is built, registered,
                // given token listeners and initialized. Then storage and sync indexes are created
                // and stored writes are replayed both over the connection and into storage. The
                // authenticated and connected info flags are set to false last.
                val business = target as SyncRepository
                val hostConfig = business.hostConfig as HostConfig

                val endpoint = HostEndpoint(hostConfig.host, hostConfig.namespace, hostConfig.secure, 5)

                val config = business.config as DatabaseConfig
                val platform = config.platform()
                val logger = config.logger
                val authProvider = config.authTokenProvider
                val runLoop = config.runLoop

                if (runLoop == null) {
                    throw RuntimeException("Custom run loops are not supported!")
                }

                val executor = runLoop.second as TaskExecutor
                // The auth and App Check callbacks each pair their provider with the same executor
                // taken from the second element of the run loop.
                val authCallback = SwitchCallback(24, authProvider, executor)
                val appCheckProvider = config.appCheckProvider

                if (runLoop == null) {
                    throw RuntimeException("Custom run loops are not supported!")
                }

                val appCheckCallback = SwitchCallback(24, appCheckProvider, executor)

                if (runLoop == null) {
                    throw RuntimeException("Custom run loops are not supported!")
                }

                val persistenceEnabled = config.persistenceEnabled
                val userAgent = config.userAgent
                val app = config.app
                app.checkNotDeleted()
                val applicationId = app.options.applicationId
                // getDir with mode 0 opens or creates the private sslcache directory under the
                // application context, and its absolute path goes into the connection settings.
                val storagePath = (config.platform().c as Context).applicationContext.getDir("sslcache", 0).absolutePath

                val settings = ConnectionSettings(logger, authCallback, appCheckCallback, executor,
                    persistenceEnabled, userAgent, applicationId, storagePath)

                val connection = PersistentLink(settings, endpoint, business)
                (platform.b as AppInstance).addListener(AppStateListener(connection))

                // The connection is stored on business before the token listeners are attached and
                // before initialize is called through that field. Each listener is wired to its
                // provider's deferred value with the run loop's executor.
                business.connection = connection

                (config.authTokenProvider.deferred as DeferredValue)
                    .whenAvailable(TokenListener(config.runLoop.second as TaskExecutor, AuthTokenListener(), 1))
                (config.appCheckProvider.deferred as DeferredValue)
                    .whenAvailable(TokenListener(config.runLoop.second as TaskExecutor, AppCheckTokenListener(), 0))

                (business.connection as PersistentLink).initialize()

                val host = hostConfig.host
                val storage: PersistenceStore
                // With persistence on, the key built from host, "_" and sessionKey must not
                // already be in the registry's set. Reusing a session key for the same host throws
                // PersistenceKeyException, and the key is added only after this check passes.
                if (config.persistenceEnabled) {
                    val registry = config.persistenceRegistry
                    val sessionKey = config.sessionKey
                    val key = KeyJoiner.join(host, "_", sessionKey)
                    val usedKeys = registry.d as HashSet<String>
                    if (usedKeys.contains(key)) {
                        val message = StringConcat.concat("SessionPersistenceKey '", sessionKey, "' has already been used.")
                        throw PersistenceKeyException(message)
                    }
                    usedKeys.add(key)
                    val localStore = LocalStore(registry.c as Context, config, key)
                    val cacheSize = config.cacheSize
                    // The cache size is wrapped in a LongBox and used as the cache policy. The
                    // tracker shares the same LocalStore and logger as the persistence layer and
                    // uses a DefaultClock.
                    val cachePolicy = LongBox()
                    cachePolicy.value = cacheSize
                    val clock = DefaultClock(1)
                    val persistence = DefaultPersistence()
                    storage = persistence
                    persistence.serverCacheUpdates = 0L
                    persistence.storage = localStore
                    val persistenceLogger = config.createLogger("Persistence")
                    persistence.logger = persistenceLogger
                    persistence.tracker = CacheTracker(localStore, persistenceLogger, clock)
                    persistence.cachePolicy = cachePolicy
                } else {
                    // Without persistence, the server sync index gets a StubStore instead.
                    storage = StubStore(5)
                }

                // Info data starts as the empty node before any info update is applied.
                val infoData = SnapshotHolder(21)
                infoData.root = EmptyNodes.EMPTY
                business.infoData = infoData

                business.onDisconnect = SparseTree(25)

                val root = TreeRoot()
                business.transactionQueue = TypedTriple(null, null, root, 26)

                val stubStore = StubStore(5)

                // The info index always uses its own StubStore, while the server index uses the
                // store chosen above.
                val infoProvider = ListenProvider(business, 0)

                business.infoSyncIndex = SyncIndex(config, stubStore, infoProvider)

                val serverProvider = ListenProvider(business, 1)

                business.serverSyncIndex = SyncIndex(config, storage, serverProvider)

                val dataLogger = business.dataLogger as LogWrapper

                // Server values are generated once from serverClock before the replay, so every
                // restored write resolves against the same values.
                val writes = storage.loadWrites()
                val serverValues = ServerValues.generate(business.serverClock as LongBox)

                // Ids must rise strictly. lastId starts at Long.MIN_VALUE, so ids 3, 5, 4 fail at
                // 4 because 5 >= 4, and a write whose id is Long.MIN_VALUE fails immediately.
                var lastId = Long.MIN_VALUE
                for (op in writes as List<UserWrite>) {
                    val completion = WriteCompletion(business, op)

                    val id = op.writeId
                    val path = op.path

                    if (lastId >= id) {
                        throw IllegalStateException("Write ids were not in order.")
                    }

                    // An overwrite is re-sent with action p and its full value. The node, resolved
                    // against the server values, is then persisted in a transaction on the server
                    // index's store with tag 0.
                    if (op.isOverwrite()) {
                        if (dataLogger.isDebugEnabled()) {
                            dataLogger.debug(Concat.prefixed(id, "Restoring overwrite with id "), null)
                        }

                        (business.connection as PersistentLink).sendWrite("p", path.wireFormat(), op.overwrite().getValue(true), null, completion)

                        val overwrite = op.overwrite()
                        val syncIndex = business.serverSyncIndex as SyncIndex
                        val resolved = ServerValues.resolveNode(overwrite, NodeResolver(0, syncIndex, path), serverValues)

                        val serverIndex = business.serverSyncIndex as SyncIndex
                        val node = op.overwrite()
                        val writeId = op.writeId
                        Assertions.check("We shouldn't be persisting non-visible writes.", true)
                        (serverIndex.store as PersistenceStore).runInTransaction(
                            PersistWrite(serverIndex, path, node, writeId, resolved, 0))
                    } else {
                        // A merge is re-sent with action m and its children as a value map. The
                        // resolved merge is then persisted the same way with tag 1.
                        if (dataLogger.isDebugEnabled()) {
                            dataLogger.debug(Concat.prefixed(id, "Restoring merge with id "), null)
                        }

                        (business.connection as PersistentLink).sendWrite("m", path.wireFormat(), op.merge().toValueMap(), null, completion)

                        val resolved = ServerValues.resolveMerge(op.merge(), business.serverSyncIndex as SyncIndex, path, serverValues)

                        val syncIndex = business.serverSyncIndex as SyncIndex
                        val merge = op.merge()
                        val writeId = op.writeId
                        (syncIndex.store as PersistenceStore).runInTransaction(
                            PersistWrite(syncIndex, path, merge, writeId, resolved, 1))
                    }

                    // lastId advances only after both the send and the persist for this write have
                    // returned.
                    lastId = id
                }

                // Both info flags are set to false at the end of setup, whatever the restored
                // writes did.
                business.updateInfo(InfoKeys.AUTHENTICATED, false)

                business.updateInfo(InfoKeys.CONNECTED, false)
            }
            16 -> {
                val business = target as ApiConnection
                business.connect()
            }
            17 -> {
                val business = (target as ConnectionRef).target as ApiConnection
                // The disconnect message names the client's runtime class; for a client of class X
                // it reads "X disconnecting because it was signed out."
                val name = business.client.javaClass.name
                val client = business.client
                val message = name + " disconnecting because it was signed out."
                (client as BaseClient).disconnect(message)
            }
            18 -> {
                // The handler's listener receives a failure ConnectionStatus with code 4 and both
                // other fields null.
                val status = ConnectionStatus(4, null, null)
                (target as SignInHandler).listener.onFailure(status)
                return
            }
            19 -> throw NullPointerException()
            20 -> {
                val business = target as EditTextPreferenceDialogFragmentCompat
                business.s()
            }
            21 -> {
                val business = target as PreferenceFragmentCompat
                // The fragment's container reports itself as the available focusable view.
                val container = business.c
                container.focusableViewAvailable(container)
            }
            22 -> {
                val business = target as SheetSettleHelper
                // scheduled is cleared first so that scheduleSettle can post this helper again.
                // While the drag helper is still settling, the same offset is rescheduled. Once it
                // stops, owner.N receives the offset only if the sheet is still in STATE_SETTLING.
                business.scheduled = false
                val owner = business.owner as BottomSheetBehavior<*>
                val dragHelper = owner.x0
                if (dragHelper != null && dragHelper.continueSettling()) {
                    business.scheduleSettle(business.offset)
                } else if (owner.Z == BottomSheetBehavior.STATE_SETTLING) {
                    owner.N(business.offset)
                }
            }
            23 -> {
                val business = target as PopupListView
                business.clickAnimation = null
                business.drawableStateChanged()
            }
            24 -> {
                val business = target as SearchAutoComplete
                // The soft keyboard is requested only while business.f is set, and f is cleared
                // afterward, so each setting leads to one request.
                if (business.f) {
                    val input = business.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    input.showSoftInput(business, 0)
                    business.f = false
                }
            }
            25 -> {
                val business = target as Toolbar
                val menuView: ActionMenuView? = business.a_2
                // If either the menu view or its t is null, nothing is shown.
                menuView?.t?.showOverflow()
            }
            26 -> {
                val business = target as AppStartTrace
                // j gets a new TimeRange only while i is null; otherwise the trace is left
                // unchanged.
                if (business.i == null) {
                    business.j = TimeRange()
                }

            }
            27 -> {
                val business = target as CompletionObserver
                // dispose runs in finally, so the upstream is released even if onComplete throws.
                try {
                    business.downstream.onComplete()
                } finally {
                    business.upstream.dispose()
                }

            }
            28 -> {
                val business = target as CancelTask
                business.subscription.cancel()
            }
            else -> {
                // Every type without its own branch ends up here and needs a DragTracker target,
                // whose drag state is set to 0.
                val business = target as DragTracker
                business.setDragState(0)
            }
        }
    }
}
