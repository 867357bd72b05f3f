/*
 * Packs many small, unrelated roles into one class: a media controller wrapper, an image memory
 * cache gate, a WebSocket bridge, an identify-operation builder, a RecyclerView child finder, a
 * settings cache writer and others. Each constructor fixes tag and fills the untyped primary and
 * secondary slots with the objects one role needs. Each method casts those slots back to its
 * role's types, so calling a method on an instance built for another role fails at the cast.
 * Several roles use primary as a lock object or an atomic guard around secondary.
 */
package app.compat3

import app.state.ActionRunnable
import adapters.CustomScalarAdapters
import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Shader
import android.media.session.MediaController
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat.Token
import android.support.v4.media.session.h_2
import android.support.v4.media.session.i_2
import android.support.v4.media.session.m
import android.support.v4.media.session.n_2
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.d_2
import androidx.recyclerview.widget.j1_2
import androidx.recyclerview.widget.m2_2
import app.cache.koin.PackLoaded
import app.cache.koin.RetryHandler
import app.di.scoped.InstanceProvider
import app.di.scoped.ScopedProvider
import app.media4.MediaHelper
import app.theme.Dimens
import app.sessions2.SessionComponent
import atomic.AtomicFlag
import app.tasks.TaskCallable
import app.home.navigation.NotificationCallbacks
import cancellation.Cancellable
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import common.CommonUtils
import config.ContextHolder
import constraints.Constraint
import constraints.ConstraintAttribute
import constraints.ConstraintSet
import core.TaskScheduler
import database.Reference
import deserialization.ClassFinder
import deserialization.ClassLookupResult
import app.ui.sheet.DispatchingLambda
import events.EventListener
import events.EventRecorder
import app.braze.DispatchingFunction0
import graphics.MatrixUtils
import handlers.TagAdapter
import hardware.FlagHolder
import http.Call
import http.Callback
import http.CourseRepository
import http.ExecutorCall
import identify.IdentifyOperation
import image.ErrorResult
import image.ImageOptions
import image.ImageRequest
import image.MemoryCacheStore
import app.imagerequest.RequestException
import imageutil.Bitmaps
import imageutil.HardwarePolicy
import imageutil.HardwareSupport
import imageutil.LimitedHardwarePolicy
import imageutil.RequestUtils
import imageutil.SystemCallbacks
import lazy.LazyFactory
import lazy.LazyMode
import lazy.LazyValue
import loader.LoaderContext
import app.logging5.ConsoleLogger
import media.ControllerCallback
import memory.CacheEntry
import metadata.IdentityStore
import model.Wrapper
import motion.Matrix3
import motion.TextJoin
import names.ClassId
import network.SettingsFetcher
import provider.DeferredProvider
import retry.ReferrerListener
import scheduling.AnchorSelector
import settings.ListenerOwner
import settings.SettingsRequest
import size.Dimension
import size.Size
import snapshot.IndexedNode
import snapshot.SnapshotHolder
import sources.SourceElement
import stacktrace.TrimmingStrategy
import app.dispatch2.IdentityStorage
import support.CacheKey
import app.storage3.PlaybackSupport
import tasks.TaskAction
import tasks.TaskContinuation
import tasks.TaskSource
import transport.ConnectionHandler
import websocket.Frame
import websocket.WebSocketClient
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

/**
 * Multi-purpose delegate; which members are meaningful depends on [tag].
 */
class TypedDelegate : TaskContinuation, TrimmingStrategy, ScopedProvider, ClassFinder, TaskScheduler, EventListener,
    Cancellable, Callback, RetryHandler {
    /**
     * Only toString branches on tag after construction (tags 9 and 15). Every other method assumes
     * the slots were filled by the constructor for its role.
     */
    val tag: Int
    /**
     * Set by the constructors; setMatrix is the only method that reassigns secondary afterward.
     */
    var primary: Any? = null
    var secondary: Any? = null

    constructor(tag: Int, primary: Any?) {
        this.tag = tag
        this.primary = primary
    }

    constructor(tag: Int, secondary: Any?, primary: Any?) {
        this.tag = tag
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Both slots stay null for this constructor.
     */
    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
    }

    constructor(primary: Any?, secondary: Any?, flag: Boolean, tag: Int) {
        this.tag = tag
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Tag 12. A null wrapper leaves secondary null; otherwise secondary holds the wrapper's value.
     */
    constructor(wrapper: Wrapper?) {
        this.tag = 12
        if (wrapper == null) return
        this.secondary = wrapper.value
    }

    /**
     * Tag 10 builds the operation map and used-property set that applyOperation expects. Tag 24
     * builds the map and MediaHelper that buildRequest reads. Any other tag gets a plain lock
     * object and a queue bounded at 512 elements.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            6 -> {
                this.secondary = SnapshotHolder(0)
                this.primary = SnapshotHolder(0)
            }
            10 -> {
                this.secondary = LinkedHashSet<Any?>()
                this.primary = LinkedHashMap<Any?, Any?>()
            }
            24 -> {
                this.secondary = LinkedHashMap<Any?, Any?>()
                this.primary = MediaHelper(null, null, false, 4)
            }
            else -> {
                this.primary = Any()
                this.secondary = ArrayBlockingQueue<Any?>(512)
            }
        }
    }

    /**
     * Tag 5, the slots read by buildBitmapRequest. Example: with hardware support not disabled and
     * SDK 28, primary becomes FlagHolder(3, true); on SDK 26 or 27 it becomes
     * LimitedHardwarePolicy instead.
     */
    constructor(loader: LoaderContext, callbacks: SystemCallbacks) {
        this.tag = 5
        this.secondary = callbacks
        val sdk: Int = Build.VERSION.SDK_INT
        this.primary = if (HardwareSupport.DISABLED) {
            FlagHolder(3, false)
        } else if (sdk != 26 && sdk != 27) {
            FlagHolder(3, true)
        } else {
            LimitedHardwarePolicy()
        }
    }

    /**
     * Tag 4 records the thread that constructed the instance.
     */
    constructor(payload: Any?) {
        this.tag = 4
        this.primary = payload
        this.secondary = Thread.currentThread()
    }

    /**
     * Tag 22: getOrCreate calls the compute function and stores its results in the concurrent map.
     */
    constructor(compute: Function1<*, *>) {
        this.tag = 22
        this.secondary = compute
        this.primary = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Tag 13: trimStackTrace tries these strategies first, then falls back to the PlaybackSupport
     * in primary.
     */
    constructor(strategies: Array<TrimmingStrategy>) {
        this.tag = 13
        this.secondary = strategies
        this.primary = PlaybackSupport()
    }

    /**
     * Tag 20. Both slots are assigned before this is handed to the provider, so a callback that
     * runs at once sees a fully set-up instance. The reference starts empty, which scheduleTask
     * checks.
     */
    constructor(provider: DeferredProvider) {
        this.tag = 20
        this.secondary = provider
        this.primary = AtomicReference<Any?>()
        provider.whenAvailable(NotificationCallbacks(29, this))
    }

    /**
     * Tag 23: the flag starts at 0 and cancel moves it to 1.
     */
    constructor(action: DispatchingLambda) {
        this.tag = 23
        this.secondary = action
        this.primary = AtomicFlag(0)
    }

    /**
     * Tag 0: the lazy value is created on first access through getInputMethodManager, not here.
     */
    constructor(view: View) {
        this.tag = 0
        this.secondary = view
        this.primary = LazyFactory.create(LazyMode.NONE, DispatchingFunction0(20, this))
    }

    /**
     * Tag 25. Registering as the client's event handler routes client events to this instance;
     * postEvent and writeUtf8 then use the handler and the client.
     */
    constructor(handler: ConnectionHandler, client: WebSocketClient) {
        this.tag = 25
        this.primary = handler
        this.secondary = client
        client.eventHandler = this
    }

    /**
     * Tag 14: the plain object in primary is the lock shared by hasEntry, getCached and getLoaded.
     */
    constructor(delegate: MemoryCacheStore) {
        this.tag = 14
        this.secondary = delegate
        this.primary = Any()
    }

    /**
     * Tag 3: findViewInRange and isPartiallyVisible reuse this single m2_2 for every bounds check.
     */
    constructor(callback: j1_2) {
        this.tag = 3
        this.secondary = callback
        val boundFlags = m2_2()
        boundFlags.a = 0
        this.primary = boundFlags
    }

    /**
     * Tag 2. A null token is rejected before any slot is set. Primary is a synchronized set of
     * registered callbacks; SDK 29 and above wrap the token in i_2, older releases in h_2.
     */
    constructor(context: Context, token: Token?) {
        this.tag = 2
        if (token == null) {
            throw IllegalArgumentException("sessionToken must not be null")
        }
        this.primary = Collections.synchronizedSet(HashSet<Any?>())
        if (Build.VERSION.SDK_INT >= 29) {
            this.secondary = i_2(context, token)
        } else {
            this.secondary = h_2(context, token)
        }
    }

    /**
     * Tag 29: onRetry emits on the listener and flush releases the PackLoaded.
     */
    constructor(packLoaded: PackLoaded, retryEventBus: ReferrerListener) {
        this.tag = 29
        this.primary = packLoaded
        this.secondary = retryEventBus
    }

    /**
     * The callback is removed from the registered set first. One that was never registered only
     * logs a warning and leaves secondary untouched. The finally block clears the callback's
     * handler even if secondary's b throws.
     */
    fun unregisterCallback(callback: ControllerCallback?) {
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        val callbacks = this.primary as MutableSet<Any?>
        if (!callbacks.remove(callback)) {
            android.util.Log.w("MediaControllerCompat", "the callback has never been registered")
            return
        }
        try {
            (this.secondary as h_2).b(callback)
        } finally {
            callback.setHandler(null)
        }
    }

    override fun onRetry() {
        (this.secondary as ReferrerListener).emit(Unit)
    }

    /**
     * The ExecutorCall's callback executor, not the calling thread, delivers the response; the
     * secondary Callback and the response are packed into d_2.
     */
    override fun dispatchResult(call: Call, response: CourseRepository) {
        val executorCall = this.primary as ExecutorCall
        executorCall.callbackExecutor.execute(d_2(this, this.secondary as Callback, response, 13))
    }

    /**
     * Releases the PackLoaded stored in primary.
     */
    override fun flush() {
        PackLoaded.release(this.primary as PackLoaded)
    }

    /**
     * The compare-and-set from 0 to 1 lets only the first of any repeated or concurrent cancel
     * calls invoke the action.
     */
    override fun cancel() {
        if ((this.primary as AtomicFlag).compareAndSet(0, 1)) {
            (this.secondary as DispatchingLambda).invoke()
        }
    }

    /**
     * Traces of up to 1024 frames are returned as is. Longer ones go to the strategies first, and
     * PlaybackSupport trims whatever still exceeds 1024. Example: 3000 frames, and a strategy
     * returns 1500, so PlaybackSupport receives the 1500.
     */
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = this.secondary as Array<TrimmingStrategy>
        var trimmed = elements
        for (i in 0..0) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) break
            trimmed = strategy.trimStackTrace(elements)
        }
        if (trimmed.size > 1024) {
            trimmed = (this.primary as PlaybackSupport).trimStackTrace(trimmed)
        }
        return trimmed
    }

    /**
     * With no listener in secondary, the event is dropped silently.
     */
    override fun onEvent(key: String, firstValue: Long, secondValue: Long, thirdValue: Long) {
        val listener = this.secondary as EventListener?
        if (listener == null) return
        listener.onEvent(key, firstValue, secondValue, thirdValue)
    }

    /**
     * Mirrors dispatchResult: the error reaches the secondary Callback on the ExecutorCall's
     * callback executor.
     */
    override fun dispatchFailure(call: Call, error: Throwable) {
        val executorCall = this.primary as ExecutorCall
        executorCall.callbackExecutor.execute(d_2(this, this.secondary as Callback, error, 14))
    }

    /**
     * When the reference is still empty, the selector's action runs on the selector's executor,
     * wrapped in ActionRunnable.
     */
    override fun scheduleTask(selector: AnchorSelector) {
        val pending = this.primary as AtomicReference<*>
        if (pending.get() != null) {
            throw ClassCastException()
        }
        val executor = selector.executor as ScheduledExecutorService
        val action = selector.action as TaskAction
        executor.execute(ActionRunnable(12, action))
    }

    /**
     * Builds a new SessionComponent on every call, from the holder's context and the provider's
     * Dimens.
     */
    override fun get(): Any {
        val holder = this.secondary as ContextHolder
        val provider = this.primary as InstanceProvider
        return SessionComponent(holder.context as Context, provider.get() as Dimens)
    }

    /**
     * The recorder's active record is cleared before the listener check, so it is cleared even
     * when nobody listens.
     */
    override fun onRecordEvent(
        key: String,
        firstValue: Long,
        index: Int,
        payload: Any?,
        secondValue: Long,
        thirdValue: Long
    ) {
        val recorder = this.primary as EventRecorder
        recorder.activeRecord = null
        val listener = this.secondary as EventListener?
        if (listener == null) return
        listener.onRecordEvent(key, firstValue, index, payload, secondValue, thirdValue)
    }

    /**
     * Reads the map and MediaHelper that the tag-24 constructor set up.
     */
    fun buildRequest(): CustomScalarAdapters {
        val entries = this.secondary as LinkedHashMap<*, *>
        return CustomScalarAdapters(entries, this.primary as MediaHelper)
    }

    /**
     * Synchronizing on primary serializes this check with getCached and getLoaded. A null primary
     * throws at the non-null assertion.
     */
    fun hasEntry(id: CacheKey): Boolean {
        synchronized(this.primary!!) {
            val store = this.secondary as MemoryCacheStore
            return store.entries.containsKey(id)
        }
    }

    /**
     * Walks from fromIndex toward toIndex, excluding toIndex, stepping +1 or -1. For each child,
     * parent and child bounds go into fields b to e of boundFlags. A preferred match returns that
     * child at once. An acceptable match is only remembered, and later matches overwrite it, so
     * the last one in walk order wins. A zero flag set skips its check. Example: fromIndex 4,
     * toIndex 0 visits 4, 3, 2, 1; equal indices visit nothing and return null.
     */
    fun findViewInRange(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val boundFlags = this.primary as m2_2
        val callback = this.secondary as j1_2
        val parentStart = callback.d()
        val parentEnd = callback.c()
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable = null as View?
        var idx = fromIndex
        while (idx != toIndex) {
            val child = when (callback.a) {
                0 -> callback.b.u(idx)
                else -> callback.b.u(idx)
            }
            val childStart = callback.b(child)
            val childEnd = callback.a(child)
            boundFlags.b = parentStart
            boundFlags.c = parentEnd
            boundFlags.d = childStart
            boundFlags.e = childEnd
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags
                if (boundFlags.a()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.a = acceptableFlags
                if (boundFlags.a()) {
                    acceptable = child
                }
            }
            idx += step
        }
        return acceptable
    }

    /**
     * The lookup and compute run without a lock, so two threads may compute the same key.
     * putIfAbsent keeps the first stored value, and both callers return it. The compute function
     * must not return null, because ConcurrentHashMap rejects null values.
     */
    fun getOrCreate(key: Class<*>): Any? {
        val cache = this.primary as ConcurrentHashMap<Any?, Any?>
        val existing = cache[key]
        if (existing == null) {
            val compute = this.secondary as Function1<Class<*>, *>
            val created = compute.invoke(key)
            val previous = cache.putIfAbsent(key, created)
            return previous ?: created
        }
        return existing
    }

    /**
     * Blocks the calling thread on future.get() until the background callable finishes. A null
     * JSON result skips all writing and publishing. Otherwise the settings are parsed, written to
     * the cache file, the instance id is saved to shared preferences, and the settings are
     * published to the controller's reference and pending task. Both paths return Tasks.d(null).
     */
    override fun cacheSettings(result: Any?): Task<Void> {
        val controller = this.primary as ListenerOwner
        val fetcher = this.secondary as SettingsFetcher
        val future = fetcher.executors.background.submit(TaskCallable(11, this))
        val obj = future.get() as JSONObject?
        if (obj != null) {
            val parser = controller.parser as IdentityStorage
            val settings = parser.parseSettings(obj)
            val cacheStore = controller.cacheStore as IdentityStorage
            val expiresAt = settings.expiresAtMillis
            // Stays null if the FileWriter constructor throws; the finally block passes it to
            // closeOrLog either way.
            var writer: FileWriter? = null
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                try {
                    // The expiry is written into the JSON before it is serialized, so the cached
                    // file carries the parsed expiresAtMillis. A write failure is logged and does
                    // not stop the steps that follow.
                    obj.put("expires_at", expiresAt)
                    writer = FileWriter(cacheStore.file as File)
                    writer.write(obj.toString())
                    writer.flush()
                } catch (e: Exception) {
                    Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
                }
            } finally {
                CommonUtils.closeOrLog(writer, "Failed to close settings writer.")
            }
            ListenerOwner.logSettings("Loaded settings: ", obj)
            val request = controller.request as SettingsRequest
            val instanceId = request.instanceId
            val appContext = controller.context as Context
            // Mode 0 is Context.MODE_PRIVATE.
            val sharedPrefs = appContext.getSharedPreferences("com.google.firebase.crashlytics", 0)
            val editor = sharedPrefs.edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            // The settings reference is set before the task source completes, so code woken by the
            // task can read the new settings.
            val settingsRef = controller.settings as AtomicReference<Any?>
            settingsRef.set(settings)
            val taskRef = controller.settingsTask as AtomicReference<*>
            val taskSource = taskRef.get() as TaskSource
            taskSource.trySetResult(settings)
        }
        return Tasks.d(null)
    }

    /**
     * Delegates to the store, passing the list held in primary.
     */
    override fun resolveClass(classId: ClassId, source: SourceElement): ClassLookupResult {
        val store = this.secondary as IdentityStore
        return store.findClassData(classId, source, this.primary as ArrayList<*>)
    }

    /**
     * The first call creates the manager through the lazy factory; later calls return the same
     * value.
     */
    fun getInputMethodManager(): InputMethodManager = (this.primary as LazyValue<*>).value as InputMethodManager

    /**
     * On SDK 29 and above the controls are wrapped in n_2, below that in m.
     */
    fun getTransportControls2(): m {
        val transportControls: MediaController.TransportControls = (this.secondary as h_2).a.getTransportControls()
        if (Build.VERSION.SDK_INT >= 29) {
            return n_2(transportControls)
        }
        return m(transportControls)
    }

    /**
     * Fills the same bounds fields as findViewInRange for a single view. The result is what a()
     * reports for the fixed flag value 24579.
     */
    fun isPartiallyVisible(view: View): Boolean {
        val boundFlags = this.primary as m2_2
        val callback = this.secondary as j1_2
        val parentStart = callback.d()
        val parentEnd = callback.c()
        val childStart = callback.b(view)
        val childEnd = callback.a(view)
        boundFlags.b = parentStart
        boundFlags.c = parentEnd
        boundFlags.d = childStart
        boundFlags.e = childEnd
        boundFlags.a = 24579
        return boundFlags.a()
    }

    /**
     * The frame is handed to the connection handler's executor inside a TagAdapter rather than
     * processed on the calling thread.
     */
    fun postEvent(frame: Frame) {
        (this.primary as ConnectionHandler).executor.execute(TagAdapter(this, frame, false, 18))
    }

    /**
     * Config choice: with transformations present and a requested config outside VALID_CONFIGS,
     * the result is ARGB_8888. Otherwise a non-HARDWARE config is kept as is. HARDWARE is kept
     * only when the request allows hardware and the policy allows this size. Example: HARDWARE
     * requested and allowed, but isAllowed(size) is false, gives ARGB_8888.
     */
    fun buildBitmapRequest(request: ImageRequest, size: Size): ImageOptions {
        val config: Bitmap.Config =
            if (!request.transformations.isEmpty() && request.bitmapConfig !in Bitmaps.VALID_CONFIGS) {
                Bitmap.Config.ARGB_8888
            } else {
                val requested = request.bitmapConfig
                val hardware = Bitmap.Config.HARDWARE
                if (requested != hardware ||
                    (requested != hardware || request.allowHardware) && (this.primary as HardwarePolicy).isAllowed(size)
                ) {
                    request.bitmapConfig
                } else {
                    Bitmap.Config.ARGB_8888
                }
            }
        // When offline, the request's network cache policy is replaced with 4.
        val networkPolicy = if ((this.secondary as SystemCallbacks).isOnline) request.networkCachePolicy else 4
        val width = size.width
        val undefined = Dimension.UNDEFINED
        // The request's scale is used only when both width and height are defined; otherwise the
        // scale is 2.
        val scale = if (!width.equals(undefined) && !size.height.equals(undefined)) request.scale else 2
        // RGB_565 is allowed only if the request asks for it, there are no transformations and the
        // config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return ImageOptions(
            request.context,
            config,
            size,
            scale,
            RequestUtils.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            request.colorSpace,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            networkPolicy
        )
    }

    /**
     * Tag 15 prints the key as null for an empty path, otherwise as the last path segment's key,
     * followed by the node's value. Tags other than 9 and 15 use Object's toString.
     */
    override fun toString(): String {
        when (this.tag) {
            9 -> {
                var str = "[ "
                if (this.secondary != null) {
                    var i = 0
                    while (i < 9) {
                        val matrix = this.secondary as Matrix3
                        str = TextBuilders.builderOf(str).append(matrix.values[i]).append(" ").toString()
                        i++
                    }
                }
                return TextJoin.join(str, "] ").append(this.secondary as Matrix3?).toString()
            }
            15 -> {
                val path = (this.primary as Reference).path
                return StringBuilder("DataSnapshot { key = ").append(if (path.isEmpty()) null else path.getBack().key)
                    .append(", value = ").append((this.secondary as IndexedNode).node.getValue(true)).append(" }")
                    .toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Only the first "id" attribute is handled; without one, nothing is parsed or stored. An id
     * with a slash is resolved through getIdentifier on the text after the slash. If id is still
     * -1, the text after the first character is parsed as an integer, and non-numeric text throws
     * NumberFormatException. Events are then read until END_DOCUMENT (1) or a constraintset end
     * tag. The set is stored in primary's SparseArray under id even after a logged parse error.
     */
    fun loadFromXml(context: Context, parser: XmlResourceParser) {
        val constraintSet = ConstraintSet()
        val attributeCount = parser.attributeCount
        for (i in 0 until attributeCount) {
            val name = parser.getAttributeName(i)
            val value = parser.getAttributeValue(i)
            if (name == null || value == null) continue
            if ("id" != name) continue
            var id = -1
            if (value.contains("/")) {
                val slice = value.slice(value.indexOf('/') + 1 until value.length)
                id = context.resources.getIdentifier(slice, "id", context.packageName)
            }
            if (id == -1) {
                if (value.length > 1) {
                    id = value.slice(1 until value.length).toInt()
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }
            try {
                var state = parser.eventType
                var constraint: Constraint? = null
                // States follow XmlPullParser: 0 is START_DOCUMENT, 2 is START_TAG and 3 is
                // END_TAG.
                loop@ while (state != 1) {
                    when (state) {
                        0 -> {
                            parser.name
                        }
                        2 -> {
                            when (parser.name) {
                                "Constraint" -> {
                                    constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(parser), false)
                                }
                                "Barrier" -> {
                                    constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(parser), false)
                                    constraint.layout.helperType = 1
                                }
                                "Guideline" -> {
                                    constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(parser), false)
                                    val layout = constraint.layout
                                    layout.isGuideline = true
                                }
                                "Transform" -> {
                                    // Child tags modify the constraint currently open; one outside
                                    // any Constraint, Barrier, Guideline or ConstraintOverride
                                    // throws with the parser's line number.
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " +
                                                parser.lineNumber
                                        )
                                    }
                                    constraint.transform.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }
                                "PropertySet" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " +
                                                parser.lineNumber
                                        )
                                    }
                                    constraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }
                                "Motion" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " +
                                                parser.lineNumber
                                        )
                                    }
                                    constraint.motion.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }
                                "Layout" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " +
                                                parser.lineNumber
                                        )
                                    }
                                    constraint.layout.fillFromAttributes(context, Xml.asAttributeSet(parser))
                                }
                                "CustomAttribute", "CustomMethod" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " +
                                                parser.lineNumber
                                        )
                                    }
                                    ConstraintAttribute.parse(context, parser, constraint.customAttributes)
                                }
                                "ConstraintOverride" -> {
                                    constraint = ConstraintSet.createConstraint(context, Xml.asAttributeSet(parser), true)
                                }
                            }
                        }
                        3 -> {
                            when (parser.name.lowercase()) {
                                "guideline", "constraint", "constraintoverride" -> {
                                    // A matching end tag stores the open constraint under its
                                    // viewId and closes it. An end tag with no open constraint
                                    // throws at the non-null assertion.
                                    constraintSet.constraints.put(constraint!!.viewId, constraint)
                                    constraint = null
                                }
                                "constraintset" -> break@loop
                            }
                        }
                    }
                    state = parser.next()
                }
            } catch (e: XmlPullParserException) {
                Log.e("ConstraintSet", "Error parsing XML resource", e)
            } catch (e: IOException) {
                Log.e("ConstraintSet", "Error parsing XML resource", e)
            }
            val sparseArray = this.primary as SparseArray<Any?>
            sparseArray.put(id, constraintSet)
            return
        }
    }

    fun getCached(id: CacheKey): CacheEntry? {
        synchronized(this.primary!!) {
            val store = this.secondary as MemoryCacheStore
            return store.getCached(id)
        }
    }

    /**
     * Locking on the client keeps text frames from concurrent callers from interleaving. Type byte
     * 1 marks a WebSocket text frame.
     */
    fun writeUtf8(text: String) {
        val client = this.secondary as WebSocketClient
        synchronized(client) {
            client.send(1.toByte(), text.toByteArray(WebSocketClient.CHARSET))
        }
    }

    /**
     * Calls are serialized on this instance. Checks run in order: empty property, null value, an
     * existing "$clearAll" entry, then a property already used by any operation; each failure logs
     * and returns. Passing operations are grouped by operationType, and the property is recorded
     * so it can appear in only one operation. Example: setting "age" and then adding to "age"
     * keeps only the first.
     */
    @Synchronized
    fun applyOperation(operation: IdentifyOperation, property: String, value: Any?) {
        if (property.isEmpty()) {
            ConsoleLogger.INSTANCE.log("Attempting to perform operation " + operation.operationType + " with a null or empty string " + "property, ignoring")
            return
        }
        if (value == null) {
            ConsoleLogger.INSTANCE.log("Attempting to perform operation " + operation.operationType + " with null value for property " +
                property + ", ignoring")
            return
        }
        val properties = this.primary as LinkedHashMap<String, Any?>
        val setOperation = IdentifyOperation.SET
        if (properties.containsKey("\$clearAll")) {
            ConsoleLogger.INSTANCE.log("This Identify already contains a \$clearAll operation, ignoring operation " +
                "%s")
            return
        }
        if ((this.secondary as LinkedHashSet<String>).contains(property)) {
            ConsoleLogger.INSTANCE.log("Already used property " + property + " in previous operation, ignoring operation " +
                operation.operationType)
            return
        }
        if (!properties.containsKey(operation.operationType)) {
            properties.put(operation.operationType, LinkedHashMap<String, Any?>())
        }
        val group = properties[operation.operationType] as MutableMap<String, Any>
        group.put(property, value)
        (this.secondary as LinkedHashSet<String>).add(property)
    }

    /**
     * Uses the same lock as hasEntry and getCached, so this read is serialized with theirs.
     */
    fun getLoaded(id: CacheKey): CacheEntry? {
        synchronized(this.primary!!) {
            val store = this.secondary as MemoryCacheStore
            return store.getLoaded(id)
        }
    }

    /**
     * A null array clears the stored matrix and gives the shader a null local matrix. Otherwise
     * the stored Matrix is reused, or created on first use, and filled from the array before being
     * applied to the shader in primary, if one is set.
     */
    fun setMatrix(fs: FloatArray?) {
        var matrix = null as Matrix?
        if (fs == null) {
            this.secondary = null
        } else {
            var localMatrix = this.secondary as Matrix?
            if (localMatrix == null) {
                localMatrix = Matrix()
                this.secondary = localMatrix
            }
            MatrixUtils.setValues(localMatrix, fs)
            matrix = localMatrix
        }
        val shader = this.primary as Shader?
        if (shader != null) {
            shader.setLocalMatrix(matrix)
        }
    }

    companion object {
        @JvmStatic
        fun wrapFailure(request: ImageRequest, error: Throwable?): ErrorResult {
            when (error) {
                is RequestException -> {
                    request.errorSource
                    RequestUtils.EMPTY_SOURCE
                }
                else -> {
                    request.errorSource
                    RequestUtils.EMPTY_SOURCE
                }
            }
            return ErrorResult(null, request, error)
        }
    }
}
