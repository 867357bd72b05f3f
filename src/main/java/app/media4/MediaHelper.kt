/*
 * Gathers many unrelated behaviours behind one object whose meaning depends on the type code and
 * on the three shared slots first, second and flag. Each constructor fills these slots for one
 * use, and the methods cast the slots back to the types their use needs. Uses include declaration
 * matching, pointer lookup, request tracking, codec adapter creation, dialog events, text
 * selection, connectivity callbacks, task listener queues and media session callbacks. A method
 * therefore works only on an instance built by the constructor that stores the matching slot
 * types; on any other instance its casts fail. The companion holds a lazily created process-wide
 * instance built from the application context.
 */
package app.media4

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.HandlerThread
import android.os.Trace
import android.util.Log
import android.view.Surface

import callbacks.FutureListener

import codec.BufferEnqueuer
import codec.CodecAdapterFactory
import codec.CodecCallback
import codec.CodecInfo
import codec.HandlerThreadSupplier
import codec.QueueingCodecAdapter
import codec.ThreadedBufferEnqueuer

import codecconfig.CodecConfiguration

import com.google.android.gms.internal.measurement.qd_2
import com.google.android.gms.tasks.Task

import connectivity.ConnectivityState

import declarations.ClassDeclaration
import declarations.DeclarationRef

import dialogevents.DialogEvent
import dialogevents.DismissRequested
import dialogevents.ItemSelected

import enqueuers.SyncBufferEnqueuer

import equivalence.DeclarationEquivalence

import errors.UnexpectedEventException

import gestures.PointerEventHolder

import globalactions.GlobalActionsNavigator

import handles.SelectionHandleState

import injection.KoinAccess

import java.io.IOException
import java.util.ArrayDeque
import java.util.Collections
import java.util.WeakHashMap

import loaders.ContextSupplier

import matchers.DeclarationPairMatcher

import mediautil.MediaLog
import mediautil.PlayerUtils

import mvi.Event
import mvi.EventHandler

import navigation.Destination

import network.DefaultNetworkCallback

import notifications.NotificationUpdate
import notifications.PendingNotification

import notificationwrap.NotificationHolder

import org.quasania.presentation.analytics.DestinationSource

import playerstate.PlayerMarker

import pointerinput.PointerChange
import pointerinput.PointerIdentifier

import requests.TrackedRequest

import selection.SelectionMode

import session.ControllerRecord
import session.NotificationCallback
import session.NotificationController
import session.ResumptionResult
import session.SessionImpl
import session.SessionResults

import snapshot.SettingsSnapshot

import store.ContextStore

import strings.StringBuilderUtils

import taskcallbacks.TaskCallback

import textinput.EditedText

import textrange.TextSpan

import textselection.CrossingState
import textselection.SelectableInfo
import textselection.TextSelectionManager

import typematching.TypeHeadMatcher

import types.TypeHead

class MediaHelper : TypeHeadMatcher, FutureListener<Any?>, EventHandler, CodecAdapterFactory {
    @JvmField
    val type: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var flag = false

    constructor(type: Int) {
        this.type = type
        // Type 8 gets a weak-keyed set in first and a strong HashSet in second, which
        // releaseAndRemove and the type-8 toString read. Type 12 leaves both slots null. Any other
        // type gets a plain object in first, the kind addListener and drainListeners lock on.
        when (type) {
            8 -> {
                first = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
                second = HashSet<Any?>()
            }
            12 -> {
            }
            else -> first = Any()
        }
    }

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    constructor(first: Any?, second: Any?, flag: Boolean, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.flag = flag
    }

    constructor(flag: Boolean, first: Any?, second: Any?, type: Int) {
        this.type = type
        this.flag = flag
        this.first = first
        this.second = second
    }

    constructor(skipNavigation: Boolean, dismissDialog: () -> Unit) {
        type = 13
        // The navigator is resolved from Koin's root scope at construction, so it must already be
        // registered there.
        val globalActionsNavigator = KoinAccess.koin().scopeRegistry.rootScope
            .get(GlobalActionsNavigator::class, null, null) as GlobalActionsNavigator
        first = dismissDialog
        flag = skipNavigation
        second = globalActionsNavigator
    }

    constructor(context: Context, type: Int) {
        this.type = type
        // Type 6 keeps the context and a fresh ContextStore. Every other type builds a
        // ConnectivityState whose listener points back at this instance, and it starts with an
        // empty set in second, which registerNetworkCallback checks before doing anything.
        when (type) {
            6 -> {
                first = context
                second = ContextStore()
            }
            else -> {
                second = HashSet<Any?>()
                val contextSupplier = ContextSupplier(context, false, '\u0000')
                val connectivityManagerSupplier = qd_2(contextSupplier)
                val listener = ConnectivityListener(this)
                first = ConnectivityState(connectivityManagerSupplier, listener)
            }
        }
    }

    constructor(callbackThreadSupplier: HandlerThreadSupplier, queueingThreadSupplier: HandlerThreadSupplier) {
        type = 14
        first = callbackThreadSupplier
        second = queueingThreadSupplier
        // flag starts true, which lets createAdapter choose the synchronous enqueuer on new enough
        // SDKs.
        flag = true
    }

    constructor(manager: TextSelectionManager) {
        type = 2
        second = manager
        flag = true
    }

    constructor(session: SessionImpl, record: ControllerRecord, resume: Boolean, marker: PlayerMarker) {
        type = 11
        second = session
        first = record
        flag = resume
    }

    override fun areEqual(left: TypeHead, right: TypeHead): Boolean {
        val enforceMatchingOuterLists = flag
        val startRef = first as DeclarationRef
        val endRef = second as DeclarationRef
        // Equal heads match without inspecting declarations; when both sides are class
        // declarations, the equivalence check decides, and every other pair is unequal.
        if (left == right) {
            return true
        }
        val startDeclaration = left.getDeclaration()
        val endDeclaration = right.getDeclaration()
        if (startDeclaration is ClassDeclaration && endDeclaration is ClassDeclaration) {
            // The two refs captured at construction go into the pair matcher, and flag is passed
            // through as enforceMatchingOuterLists.
            val matcher = DeclarationPairMatcher(18, startRef, endRef)
            return DeclarationEquivalence.INSTANCE.areEquivalent(
                startDeclaration,
                endDeclaration,
                enforceMatchingOuterLists,
                matcher,
            )
        }
        return false
    }

    fun isSelectedAt(pointerId: Long): Boolean {
        val items = (second as PointerEventHolder).changes as List<*>
        var item: PointerChange? = null
        // The first change whose id equals pointerId is used; the result is true only if such a
        // change exists and it is pressed.
        for (i in items.indices) {
            val candidate = items[i] as PointerChange
            if (PointerIdentifier.equalsValue(candidate.id, pointerId)) {
                item = candidate
                break
            }
        }
        return item != null && item.pressed
    }

    /**
     * Releases the given request and clears it, returns true if the given request was running or pending and therefore removed.
     */
    /**
     * Accepts a null request for convenience but ignores the input and returns true.
     */
    fun releaseAndRemove(request: TrackedRequest?): Boolean {
        if (request == null) {
            return true
        }
        // first and second are the two sets from the type-8 constructor; a request may sit in
        // either of them, and removal from both is attempted.
        val removed = (first as MutableSet<Any?>).remove(request)
        // Do not short circuit on `Set.remove()`.
        val isPendingAndRemoved: Boolean = (second as HashSet<Any?>).remove(request)
        val isRemoved = (isPendingAndRemoved || removed)
        if (isRemoved) {
            request.clear()
        }
        return isRemoved
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): QueueingCodecAdapter {
        val codecName = (configuration.codecInfo as CodecInfo).name
        var adapter: QueueingCodecAdapter? = null
        var codec: MediaCodec? = null
        // Both the codec and the adapter are tracked, so the catch block can release whichever was
        // created last before rethrowing.
        try {
            Trace.beginSection("createCodec:" + codecName)
            codec = MediaCodec.createByCodecName(codecName)
            val enqueuer: BufferEnqueuer
            val configureFlags: Int
            // flag true on SDK 36 or later uses SyncBufferEnqueuer on the codec. Otherwise input
            // buffers are queued on the HandlerThread taken from second, and the adapter's
            // callbacks run on the thread taken from first.
            if (flag && Build.VERSION.SDK_INT >= 36) {
                enqueuer = SyncBufferEnqueuer(25, codec)
                // Asynchronous crypto mode
                configureFlags = 4
            } else {
                enqueuer = ThreadedBufferEnqueuer(codec, (second as HandlerThreadSupplier).get() as HandlerThread)
                configureFlags = 0
            }
            adapter = QueueingCodecAdapter(
                codec,
                (first as HandlerThreadSupplier).get() as HandlerThread,
                enqueuer,
                configuration.callback as CodecCallback,
            )
            Trace.endSection()
            val surface = configuration.surface as Surface?
            // Detached surface mode when no output surface is given
            val compatFlags =
                if (surface == null && (configuration.codecInfo as CodecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) {
                    // Example: flag true on SDK 36 with no surface and detached support gives 4 or
                    // 8 = 12; with flag false it gives 0 or 8 = 8.
                    configureFlags or 8
                } else {
                    configureFlags
                }
            QueueingCodecAdapter.configure(
                adapter,
                configuration.mediaFormat as MediaFormat?,
                surface,
                configuration.crypto as MediaCrypto?,
                compatFlags,
            )
            return adapter
        } catch (e: Exception) {
            // A failure before the adapter exists releases the bare codec; after that the adapter
            // is released instead, then the original exception is rethrown.
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    override fun onEvent(event: Event) {
        val dialogEvent = event as DialogEvent
        val dismissDialog = first as Function0<*>
        // Every accepted event dismisses the dialog first. DismissRequested stops there,
        // ItemSelected may go on to navigate, and any other event type throws.
        if (dialogEvent is DismissRequested) {
            dismissDialog.invoke()
            return
        }
        if (dialogEvent !is ItemSelected) {
            throw UnexpectedEventException(0)
        }
        dismissDialog.invoke()
        // flag holds skipNavigation, so navigation to the selected id happens only when it is
        // false.
        if (!flag) {
            val id = dialogEvent.id
            (second as GlobalActionsNavigator).navigate(Destination(id, "", null, DestinationSource(id)))
        }
    }

    fun getCrossingState(): CrossingState {
        val info = second as SelectableInfo
        val positionInMasterList = info.startHandleOffset
        val numberOfVisibleListItems = info.endHandleOffset

        // Example: start offset 3 and end 7 give NOT_CROSSED, 7 and 3 give CROSSED, and 5 and 5
        // give COLLAPSED.
        return when {
            (positionInMasterList < numberOfVisibleListItems) -> CrossingState.NOT_CROSSED
            (positionInMasterList > numberOfVisibleListItems) -> CrossingState.CROSSED
            else -> CrossingState.COLLAPSED
        }
    }

    fun registerNetworkCallback() {
        // Runs only while no callback is registered, which flag tracks, and while the set in
        // second is non-empty.
        if (!flag && !(second as HashSet<*>).isEmpty()) {
            val state = first as ConnectivityState
            val managerSupplier = state.managerSupplier as qd_2
            val activeNetwork: Network? = (managerSupplier.get() as ConnectivityManager).activeNetwork
            var registered = false
            // isConnected is seeded from whether an active network exists right now, before the
            // callback reports any changes.
            state.isConnected = activeNetwork != null
            try {
                (managerSupplier.get() as ConnectivityManager)
                    .registerDefaultNetworkCallback(state.networkCallback as DefaultNetworkCallback)
                registered = true
            } catch (e: RuntimeException) {
                if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e)
                }
            }
            // flag records whether registration succeeded, so a failed attempt leaves it false and
            // a later call tries again.
            flag = registered
        }
    }

    fun createSnapshot(): SettingsSnapshot {
        // Copies the three slots into the snapshot as they are, with first as its settings, second
        // as its keys and flag as enabled.
        return SettingsSnapshot(18, false).also {
            it.settings = first as com.bumptech.glide.l?
            it.keys = second as Set<*>?
            it.enabled = flag
        }
    }

    fun release() {
        // flag stays true only while applySelection has not produced a span different from the one
        // in first; in that case the span in first is restored.
        if (flag) {
            TextSelectionManager.restoreSelection(
                second as TextSelectionManager,
                first as TextSpan,
            )
        }
    }

    fun applySelection(
        textRange: EditedText,
        offset: Long,
        isCursor: Boolean,
        granularity: SelectionMode,
    ): Long {
        val manager = second as TextSelectionManager
        val hasMadeSelection = TextSelectionManager.updateSelection(
            manager,
            textRange,
            offset,
            isCursor,
            false,
            granularity,
            false,
            null,
        )
        // Any new span different from the stored one clears flag, so release no longer restores
        // the stored span.
        if (!TextSpan.equalsValue(hasMadeSelection, first as TextSpan)) {
            flag = false
        }
        // A collapsed span, one whose start equals its end, shows a cursor handle; any other span
        // shows selection handles.
        manager.setHandleState(
            if (TextSpan.isCollapsed(hasMadeSelection)) SelectionHandleState.Cursor else SelectionHandleState.Selection
        )
        return hasMadeSelection
    }

    val disabledKeys: Set<*>
        get() {
            // A null first gives an empty set. Otherwise the result keeps, in map iteration order,
            // the keys whose value is exactly false.
            val settings = first as com.bumptech.glide.l? ?: return emptySet<Any?>()
            val keys = LinkedHashMap<Any?, Any?>()
            for (entry in (settings.a as Map<*, *>).entries) {
                if (entry.value == false) {
                    keys[entry.key] = entry.value
                }
            }
            return keys.keys
        }

    fun addListener(listener: TaskCallback) {
        // The deque is created lazily under the lock held in first, so concurrent first adds
        // cannot create two deques.
        synchronized(first as Any) {
            if (second as ArrayDeque<*>? == null) {
                second = ArrayDeque<Any?>()
            }
            (second as ArrayDeque<Any?>).add(listener)
        }
    }

    fun drainListeners(task: Task<*>) {
        val sync = first as Any
        synchronized(sync) {
            // flag marks a drain in progress, so a second caller, or a missing deque, returns at
            // once and only one thread invokes listeners at a time.
            if (second as ArrayDeque<*>? == null || flag) {
                return
            }
            flag = true
        }

        // Each listener is polled under the lock but called outside it, so a listener can call
        // addListener without deadlocking. When the deque is empty, flag is cleared and the method
        // returns.
        while (true) {
            val listener = synchronized(sync) {
                val next = (second as ArrayDeque<*>).poll() as TaskCallback?
                if (next == null) {
                    flag = false
                    return
                }
                next
            }

            listener.onComplete(task)
        }
    }

    override fun onFailure(e: Throwable) {
        when (type) {
            // For type 10, flag true suppresses the warning, matching onSuccess, which also does
            // nothing when flag is true.
            10 -> {
                if (!flag) {
                    MediaLog.warning("NotificationProvider", "Failed to load bitmap: " + e.message)
                }
            }
            else -> {
                val session = second as SessionImpl
                if (e is UnsupportedOperationException) {
                    MediaLog.warningWithError(
                        "MediaSessionImpl",
                        "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.",
                        e,
                    )
                } else {
                    MediaLog.error(
                        "MediaSessionImpl",
                        "Failure calling MediaSession.Callback.onPlaybackResumption(): " + e.message,
                        e,
                    )
                }
                // The pending result is finished on both failure paths; the controller record in
                // first is resumed only when flag was set at construction.
                PlayerUtils.finish(session.pendingResult)
                if (flag) {
                    session.resumePlayback(first as ControllerRecord)
                }
            }
        }
    }

    override fun onSuccess(o: Any?) {
        when (type) {
            10 -> {
                val bitmap = o as Bitmap?
                val builder = first as androidx.core.app.r_2
                // When flag is false, the bitmap goes to the builder held in first, and the built
                // notification is posted as a NotificationUpdate on the controller's executor. It
                // carries the pending notification's id and callback.
                if (!flag) {
                    builder.e(bitmap)
                    val pending = second as PendingNotification
                    val holder = NotificationHolder(builder.a())
                    val controller = pending.controller as NotificationController
                    val notificationId = pending.notificationId
                    val callback = pending.callback as NotificationCallback
                    controller.executor.execute(NotificationUpdate(controller, notificationId, callback, holder, 1))
                }
            }
            else -> {
                val result = o as ResumptionResult?
                val session = second as SessionImpl
                val record = first as ControllerRecord?
                val resume = flag
                // The resumption result is delivered before the pending result is finished, and
                // playback resumes for the record only when flag is set.
                SessionResults.deliver(session.pendingResult, result)
                PlayerUtils.finish(session.pendingResult)
                if (resume) {
                    session.resumePlayback(record)
                }
            }
        }
    }

    override fun toString(): String {
        return when (type) {
            1 -> "SingleSelectionLayout(isStartHandle=" + flag + ", crossed=" + getCrossingState() +
                ", info=\n\t" + (second as SelectableInfo) + ")"
            5 -> StringBuilder("http").append(if (flag) "s" else "").append("://").append(first as String?).toString()
            8 -> StringBuilderUtils.appendBoolean(
                StringBuilder().append(super.toString()).append("{numRequests=")
                    .append((first as Set<*>).size).append(", isPaused="),
                flag,
                "}",
            )
            else -> super.toString()
        }
    }

    companion object {
        @Volatile
        @JvmField
        var mInstance: MediaHelper? = null

        // Thread safe.
        @JvmStatic
        fun getInstance(context: Context): MediaHelper? {
            // Double-checked locking. The volatile field lets callers skip the lock once it is
            // set, and the second check inside the lock stops two threads from both creating an
            // instance.
            if (mInstance == null) {
                synchronized(MediaHelper::class.java) {
                    if (mInstance == null) {
                        // The application context and type 0 select the connectivity branch of the
                        // Context constructor, and the singleton does not hold the Context passed
                        // in.
                        mInstance = MediaHelper(context.applicationContext, 0)
                    }
                }
            }
            return mInstance
        }
    }
}
