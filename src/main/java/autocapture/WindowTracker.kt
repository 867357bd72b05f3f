/*
 * Holds untyped fields that each constructor fills with different kinds of objects, and each
 * method casts them back to the types it needs. The first constructor sets up window tracking:
 * windowCallbacks maps each wrapped Window to its DelegatingWindowCallback, callback is the
 * listener that LifecycleTask adds to or removes from shared state, and handler targets the main
 * looper. attachWindowListener acts on a window's decor view at once or else registers a
 * WindowInsetsHolder on the window's wrapper listeners, and unwrapCallback takes a tracked wrapper
 * out of a window's callback chain. The third constructor supplies the executor and StateHolder
 * used by postEvent and openAssetStream.
 */
package autocapture

import android.content.res.AssetManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import app.dispatch.DispatchLambda
import app.errorhandling.ErrorReporter
import client.Client
import config.TrackerConfig
import data.DataProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import listeners.ListenerGroup
import profile.StateConstants
import profile.StateHolder
import state.AutocaptureStateProvider
import tasks.PostEventTask
import tracking.EventTracker
import ui.window.WindowInsetsHolder
import ui.window.findWindow
import values.ValueSource
import window.callback.WindowCallbackWrapper

/**
 * Responsible for listening for window callback notifications.
 */
class WindowTracker {
    /**
     * Set by LifecycleTask when tracking is switched off or on.
     */
    @JvmField
    var enabled = false

    @JvmField
    val sink: Any?

    @JvmField
    val config: Any?

    @JvmField
    val windowCallbacks: Serializable?

    @JvmField
    val logger: Any?

    @JvmField
    val stateProvider: Any?

    @JvmField
    var handler: Any? = null

    @JvmField
    var callback: Any? = null

    constructor(
        track: EventTracker,
        config: TrackerConfig?,
        autocaptureStateProvider: AutocaptureStateProvider,
        logger: ErrorReporter,
    ) {
        sink = track
        this.config = config
        stateProvider = autocaptureStateProvider
        this.logger = logger
        windowCallbacks = LinkedHashMap<Window, DelegatingWindowCallback>()
        handler = Handler(Looper.getMainLooper())
        callback = ContentProgressDomainMapper(this)
    }

    /**
     * Reuses the same fields for unrelated values; windowCallbacks, handler and callback hold
     * strings here.
     */
    constructor(
        dataProvider: DataProvider?,
        valueSource: ValueSource?,
        otherValueSource: ValueSource?,
        client: Client?,
        enabled: Boolean,
        first: String?,
        second: String?,
        third: String?,
    ) {
        logger = dataProvider
        config = valueSource
        stateProvider = otherValueSource
        sink = client
        this.enabled = enabled
        windowCallbacks = first
        handler = second
        callback = third
    }

    /**
     * Leaves tracking disabled and stores the executor in sink and the StateHolder in config for
     * postEvent and openAssetStream.
     */
    constructor(manager: AssetManager?, executor: Executor?, holder: StateHolder?, name: String?, file: File?) {
        enabled = false
        sink = executor
        config = holder
        windowCallbacks = name
        logger = file
        // Picks the version bytes that match the running SDK, or null when it has none.
        val sdk = Build.VERSION.SDK_INT
        stateProvider = if (sdk >= 31) {
            StateConstants.SDK_31_AND_UP
        } else {
            when (sdk) {
                26 -> StateConstants.SDK_26
                27 -> StateConstants.SDK_27
                // For example SDK 29 gives SDK_28_TO_30, while SDK 25 falls to null.
                28, 29, 30 -> StateConstants.SDK_28_TO_30
                else -> null
            }
        }
    }

    fun attachWindowListener(view: View) {
        val window = findWindow(view) ?: return

        // The action is built first so the same object serves both the immediate decor-view path
        // and the deferred holder.
        val dvw = DispatchLambda(21, this, window)
        val decorView = window.peekDecorView()
        if (decorView != null) {
            dvw.invoke(decorView)
            return
        }
        // The decor view is not there yet: register a listener on the window's wrapped callback.
        val group = synchronized(WindowCallbackWrapper.lock) {
            val wrappers = WindowCallbackWrapper.wrappers
            val existing = wrappers[window]?.get()
            if (existing != null) {
                existing.listeners
            } else {
                val current = window.callback
                if (current == null) {
                    ListenerGroup(9)
                } else {
                    // Installing the wrapper and recording it lets later calls for the same window
                    // reuse its listener group.
                    val wrapper = WindowCallbackWrapper(current)
                    window.callback = wrapper
                    wrappers[window] = WeakReference(wrapper)
                    wrapper.listeners
                }
            }
        }
        (group.entries as CopyOnWriteArrayList<Any>).add(WindowInsetsHolder(group, window, dvw))
    }

    /**
     * A missing asset yields null rather than an exception; when the message contains "compressed"
     * the StateHolder is also notified, and other IOExceptions propagate.
     */
    @Throws(IOException::class)
    fun openAssetStream(mgr: AssetManager, name: String): FileInputStream? {
        try {
            return mgr.openFd(name).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message?.contains("compressed") == true) {
                (config as StateHolder).onAssetCompressed()
            }
            return null
        }
    }

    /**
     * Wraps the code and payload in a PostEventTask and runs it on the executor held in sink.
     */
    fun postEvent(code: Int, payload: Serializable?) {
        (sink as Executor).execute(PostEventTask(this, code, payload, 4))
    }

    /**
     * Windows absent from windowCallbacks are ignored; the entry is removed before the chain is
     * touched, so the window is untracked even if the walk below gives up.
     */
    fun unwrapCallback(window: Window) {
        val original = (windowCallbacks as LinkedHashMap<*, *>).remove(window) as DelegatingWindowCallback? ?: return
        if (window.callback !== original) {
            // Another wrapper sits on top: find the one delegating to ours and skip ours.
            var current = window.callback
            var parent: DelegatingWindowCallback
            // Walks delegates from the top; meeting a callback that is not a
            // DelegatingWindowCallback before ours reports an error and leaves the chain
            // unchanged.
            do {
                if (current !is DelegatingWindowCallback) {
                    (logger as ErrorReporter).onError("Unwrapped window callback")
                    return
                }
                parent = current
                current = parent.delegate
            } while (current !== original)
            // Splices ours out, so a chain A, ours, B becomes A, B.
            parent.delegate = original.delegate
        } else {
            // With ours on top the window gets our delegate back directly.
            val delegate = original.delegate
            window.callback = if (delegate is NoOpWindowCallback) null else delegate
        }
    }
}
