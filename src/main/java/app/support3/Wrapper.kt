/*
 * Bundles many unrelated adapters into one class: the integer kind picks the role an instance
 * plays, and primary and secondary hold that role's state. The roles include routing screen events
 * to navigators, grouping analytics plugins, a linked multi-producer queue, queueing DRM
 * provisioning sessions, adjusting image request options under a hardware-bitmap policy, loading
 * annotations from protobuf extensions, forwarding Rx-style callbacks, handling cached crash
 * reports, and dispatching global-position callbacks through a layout tree. The constructor for a
 * kind fills primary and secondary with the types that kind's methods cast them to. Calling a
 * method meant for a different kind usually fails with a ClassCastException.
 */
package app.support3

import analytics.AnalyticsClient
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.WindowInsetsAnimation
import annotations.AnnotationLoader
import annotations.ClassContainer
import annotations.Kind
import arrays.ArrayStore
import bitmap.BitmapSource
import collection.NodeSet
import com.amplitude.core.platform.DestinationPlugin
import com.amplitude.core.platform.EventPlugin
import com.amplitude.core.platform.Plugin
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.x_2
import composite.CompositeResult
import configs.ConfigChecks
import containers.Container
import content.ContentArgs
import continuations.ReportContinuation
import crash.Crash
import deserializer.AnnotationDeserializer
import destinations.ContentDestination
import app.globalactions.TalvoVioDestination
import app.globalactions.PlayerDestination
import destinations.PrimaryModeDestination
import destinations.SecondaryModeDestination
import app.activity.DependencyGraph
import dialogs.DialogNavigator
import disposables.Disposable
import disposal.DisposableSlots
import drm.ProvisioningSession
import drm.RequestTask
import errors.Errors
import events.AnalyticsEvent
import exceptions.CompositeError
import extensions.ProtoExtensions
import extras.ExtraLookup
import extras.ExtraMap
import extras.LoaderConfig
import factory.ComputedResult
import factory.Factory
import factory.ResultSupplier
import fetch.Fetcher
import fetch.Key
import fetch.Meta
import futures.FutureUtils
import futures.SameThreadExecutor
import app.ui.compose7.Insets2
import hardware.BitmapConfigs
import hardware.HardwareSupport
import hardware.LimitedPolicy
import hardware.Policy
import hardware.SimplePolicy
import home.HomeEvent
import home.OpenContent
import home.OpenDailySettings
import home.OpenPlayer
import home.ShowSubscription
import immutable.FrozenList
import insets.InsetsBounds
import interaction.InteractionType
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import layout.Delegating
import layout.DepthComparator
import layout.Frame
import layout.NodeHelpers
import layout.PositionAwareNode
import layout.State
import lifecycle.CloseAction
import loading.LoadIds
import mappers.ResultMapper
import maps.MapUtils
import media.MediaInfo
import messages.ProtoMessage
import modifier.Node
import modules.ModuleInfo
import mvi.EventHandler
import mvi.UiEvent
import names.NameResolver
import navigation.GlobalActionsNavigator
import nodes.LinkedNode
import operators.SingleDoOnError
import org.quasania.presentation.analytics.HomeAnalyticsSource
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import owner.Attachment
import player.DefaultPlayerModeManager
import app.course.details.PlayerModeManager
import playermode.PlayerModeEvent
import playermode.PrimaryModeSelected
import playermode.SecondaryModeSelected
import protocol.Holder
import protos.AnnotationProto
import protos.ConstantValueProto
import protos.ConstructorProto
import protos.EnumEntryProto
import protos.FunctionProto
import protos.PropertyProto
import protos.TypeParameterProto
import protos.TypeProto
import protos.ValueParameterProto
import queue.PollableQueue
import reactive.MaybeCallback
import reactive.SingleCallback
import reports.FileStore
import reports.ReportFiles
import request.ImageExtras
import request.Request
import request.RequestOptions
import request.TransformationExtras
import results.FetchResult
import runnables.Runnable2
import schedule.ScheduleType
import selection.Candidate
import size.TargetSize
import slots.DisposableSlot
import store.Registry
import subscribe.SubscriptionDialogs
import tasks.CompletionSource
import tasks.TaskContinuation
import timeline.Group
import timeline.PluginType
import types.TypeModel

/**
 * Multi-purpose adapter whose behaviour is selected by [kind]; [primary] and [secondary]
 * hold the state used by that behaviour.
 */
class Wrapper(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : EventHandler,
    BitmapSource,
    TaskContinuation,
    SingleCallback,
    MaybeCallback,
    PollableQueue,
    ResultSupplier,
    Fetcher,
    AnnotationLoader {

    /**
     * Takes the secondary value before the primary one, the reverse of the main constructor's
     * order, and passes kind through unchanged.
     */
    constructor(secondaryValue: Any?, primaryValue: Any?, marker: Boolean, kind: Int) : this(kind, primaryValue, secondaryValue)

    /**
     * Kind 24: the attachment is kept in secondary and primary stays null.
     */
    constructor(attachment: Attachment) : this(24, null, attachment)

    /**
     * Kind 23: primary is a map of the three strings, with a null text stored as an empty string,
     * and secondary holds the interaction type.
     */
    constructor(interactionType: InteractionType, text: String?, category: String, destination: String) : this(
        23,
        mapOf("destination" to destination, "category" to category, "text" to (text ?: "")),
        interactionType,
    )

    /**
     * Kind 1: primary starts as an empty HashMap and secondary holds the registry.
     */
    constructor(registry: Registry) : this(1, HashMap<Any?, Any?>(), registry)

    /**
     * Kind 20, the annotation loader: primary is the Holder of extension descriptors that every
     * load method reads, and secondary is the deserializer that turns each AnnotationProto into a
     * result.
     */
    constructor(module: ModuleInfo, notFoundClasses: x_2, protocol: Holder) : this(
        20,
        protocol,
        AnnotationDeserializer(module, notFoundClasses),
    )

    /**
     * Kind 16: secondary becomes the Policy that createRequest and withDefaultConfig consult
     * before keeping a hardware bitmap config.
     */
    constructor(config: LoaderConfig) : this(16, config, null) {
        val sdk = Build.VERSION.SDK_INT
        // The policy is chosen in order: SimplePolicy(0, false) whenever
        // HardwareSupport.UNSUPPORTED is set, whatever the SDK; SimplePolicy(0, true) on any SDK
        // other than 26 or 27; LimitedPolicy only on SDK 26 and 27.
        secondary = if (HardwareSupport.UNSUPPORTED) {
            SimplePolicy(0, false)
        } else if (sdk != 26 && sdk != 27) {
            SimplePolicy(0, true)
        } else {
            LimitedPolicy()
        }
    }

    /**
     * Kind 14: primary counts active blocks and secondary is the flag that stops new ones;
     * tryBlock and unblock read both under this object's lock.
     */
    constructor(closeAction: CloseAction) : this(14, AtomicInteger(0), AtomicBoolean(false))

    /**
     * Kind 19: the lower and upper insets are split out of the animation bounds so that toString
     * can print them.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(19, InsetsBounds.lowerOf(bounds), InsetsBounds.upperOf(bounds))

    /**
     * Kind 13: primary wraps the binder in a Messenger used by sendMessage, and secondary keeps
     * the bundle.
     */
    constructor(binder: IBinder, bundle: Bundle?) : this(13, Messenger(binder), bundle)

    /**
     * Sets up the kinds that need no arguments; any kind without its own branch gets an empty
     * HashMap and MapHolder.EMPTY, the layout dispatchOne expects.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            // Kind 3 resolves both navigators from the root scope of the dependency graph up
            // front, so onEvent only casts primary and secondary.
            3 -> {
                val scope = DependencyGraph.instance().registry.root
                val globalActionsNavigator = scope.resolve(GlobalActionsNavigator::class, null, null) as GlobalActionsNavigator
                val dialogNavigator = DependencyGraph.instance().registry.root.resolve(DialogNavigator::class, null, null) as DialogNavigator
                primary = globalActionsNavigator
                secondary = dialogNavigator
            }
            // Kind 4: one Group per PluginType. mutableMapOf keeps insertion order, so
            // applyClosure visits Before, Enrichment, Destination, Utility and Observe in that
            // order. Secondary starts null, so add() throws through requireAmplitude until an
            // AnalyticsClient is stored there.
            4 -> {
                primary = mutableMapOf(
                    PluginType.Before to Group(),
                    PluginType.Enrichment to Group(),
                    PluginType.Destination to Group(),
                    PluginType.Utility to Group(),
                    PluginType.Observe to Group(),
                )
                ConcurrentHashMap<Any?, Any?>()
            }
            // Kind 7 holds an empty atomic reference in primary and an ArrayStore created with 0
            // in secondary.
            7 -> {
                primary = AtomicReference<Any?>()
                secondary = ArrayStore(0)
            }
            11 -> {
            }
            // Kind 12: the set of provisioning sessions waiting for a result; secondary stays null
            // until enqueue starts a request.
            12 -> primary = HashSet<Any?>()
            15 -> {
                // primary is the producer end of the linked queue, secondary the consumer end
                val producerEnd = AtomicReference<LinkedNode?>()
                primary = producerEnd
                val consumerEnd = AtomicReference<LinkedNode?>()
                secondary = consumerEnd
                // A single sentinel node is shared by both ends, so isEmpty is true at first: the
                // two references point at the same node.
                val node = LinkedNode()
                consumerEnd.lazySet(node)
                producerEnd.getAndSet(node)
            }
            21 -> {
                val scope = DependencyGraph.instance().registry.root
                val globalActionsNavigator = scope.resolve(GlobalActionsNavigator::class, null, null) as GlobalActionsNavigator
                val playerModeManager = DependencyGraph.instance().registry.root.resolve(PlayerModeManager::class, null, null) as PlayerModeManager
                primary = globalActionsNavigator
                secondary = playerModeManager
            }
            // Kind 22: the frames waiting for positioned dispatch, with room for 16 before the
            // NodeSet has to grow.
            22 -> primary = NodeSet(arrayOfNulls<Frame>(16))
            else -> {
                primary = HashMap<Any?, Any?>()
                secondary = MapHolder.EMPTY
            }
        }
    }

    /**
     * Kind 9 forwards the subscription to the wrapped SingleCallback in primary; every other kind
     * stores it in the DisposableSlot held in primary.
     */
    override fun onSubscribe(d: Disposable) {
        when (kind) {
            9 -> (primary as SingleCallback).onSubscribe(d)
            else -> DisposableSlots.setOnce(primary as DisposableSlot, d)
        }
    }

    /**
     * Always reports ready, for every kind.
     */
    override fun isReady(): Boolean = true

    /**
     * Builds the result by calling the Factory in primary with secondary as its argument.
     */
    override fun apply(): ComputedResult {
        return (primary as Factory).create(secondary)
    }

    override fun onComplete() {
        (secondary as MaybeCallback).onComplete()
    }

    /**
     * Kind 9 passes the value to the SingleCallback in primary; other kinds pass it to the
     * MaybeCallback in secondary.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            9 -> (primary as SingleCallback).onSuccess(value)
            else -> (secondary as MaybeCallback).onSuccess(value)
        }
    }

    /**
     * For kind 9, the error consumer in secondary runs before the error is sent downstream, so the
     * consumer sees the error first.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            9 -> {
                var err = e
                try {
                    (secondary as SingleDoOnError).onErrorConsumer.accept(err)
                } catch (t: Throwable) {
                    // If the consumer itself throws and throwIfFatal returns, the original error
                    // and the consumer's failure are passed on together as one CompositeError
                    // instead of losing either of them.
                    Errors.throwIfFatal(t)
                    err = CompositeError(err, t)
                }
                (primary as SingleCallback).onError(err)
            }
            else -> (secondary as MaybeCallback).onError(e)
        }
    }

    companion object {
        /** Returns a copy of [holder] that keeps only the entries whose keys are in [list]. */
        @JvmStatic
        fun retainKeys(holder: MapHolder, list: List<*>): MapHolder {
            // Works on a copy, so removing keys never changes holder and never modifies the map
            // whose keys are being iterated. Example: {a=1, b=2, c=3} with list [a, c] yields
            // {a=1, c=3}.
            val source = holder.values
            val values = HashMap(source)
            val keysToKeep = HashSet(list)
            for (key in source.keys) {
                if (!keysToKeep.contains(key)) {
                    values.remove(key)
                }
            }
            return MapHolder(values)
        }

        /**
         * Checks the incoming holder against the current one in secondary, entry by entry, and
         * then makes it the new secondary.
         */
        @JvmStatic
        fun dispatchOne(wrapper: Wrapper, holder: MapHolder) {
            // Iterates a copy of the primary map, so the loop does not depend on later changes to
            // that map.
            val it = HashMap(wrapper.primary as HashMap<*, *>).entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                if (entry.key != null) {
                    throw ClassCastException()
                }
                // Each entry's value is a list of keys. The two holders are compared only on those
                // keys, so a change to a key outside every list passes the check.
                val keys = entry.value as List<*>
                if (retainKeys(holder, keys) != retainKeys(wrapper.secondary as MapHolder, keys)) {
                    throw NullPointerException()
                }
            }
            // Reached only after every entry's check has passed; a mismatch ends the call with an
            // exception and leaves secondary unchanged.
            wrapper.secondary = holder
        }

        /** Notifies the position-aware nodes of [frame] and, recursively, of its children. */
        @JvmStatic
        fun dispatchPositioned(frame: Frame) {
            // A frame whose attachDepth is zero or less is skipped along with its whole subtree,
            // and its needsPositionedDispatch flag is left set.
            if (frame.attachDepth <= 0) {
                return
            }
            // Callbacks fire only for a frame that is idle, has no pending layout or measure, is
            // active and is placed. The flag below is still cleared and the children are still
            // visited when this test fails.
            if (frame.layoutDelegate.state == State.Idle &&
                !frame.hasPendingLayout() &&
                !frame.hasPendingMeasure() &&
                !frame.isDeactivated &&
                frame.isPlaced()
            ) {
                // The head node must be non-null, because the `!!` on the next line throws
                // otherwise.
                var delegatingNode: Node? = frame.nodes.head as Node
                // Bit 256 in aggregateKindSet means this node or a later one in the chain has the
                // kind handled here; without it the chain is not walked at all.
                if ((delegatingNode!!.aggregateKindSet and 256) != 0) {
                    while (delegatingNode != null) {
                        // Only nodes that carry bit 256 themselves are visited; the walk below
                        // also descends into their delegates.
                        if ((delegatingNode.kindSet and 256) != 0) {
                            // Allocated lazily: a node with at most one matching delegate at each
                            // level is handled without a stack.
                            var mutableVector: NodeSet<Node>? = null
                            var delegatingNode3: Node? = delegatingNode
                            while (delegatingNode3 != null) {
                                // A position-aware node is called with the coordinator resolved
                                // for bit 256.
                                if (delegatingNode3 is PositionAwareNode) {
                                    val coordinator = NodeHelpers.requireCoordinator(delegatingNode3, 256)
                                    delegatingNode3.onGloballyPositioned(coordinator)
                                } else if ((delegatingNode3.kindSet and 256) != 0 && delegatingNode3 is Delegating) {
                                    // Counts the delegates that carry bit 256. Example: delegates
                                    // A (bit set), B (not set), C (bit set): A becomes the next
                                    // node when n is 1; at C, n is 2, so A and C are both pushed
                                    // onto the stack and delegatingNode3 is set to null.
                                    var n = 0
                                    var delegatingNode5 = delegatingNode3.delegate
                                    while (delegatingNode5 != null) {
                                        if ((delegatingNode5.kindSet and 256) != 0) {
                                            n = n + 1
                                            // The first match is kept in delegatingNode3 rather
                                            // than pushed, so a single match costs no allocation.
                                            if (n == 1) {
                                                delegatingNode3 = delegatingNode5
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = NodeSet(arrayOfNulls<Node>(16))
                                                }
                                                // When a second match turns up, the first one saved
                                                // in delegatingNode3 is pushed before it, so no
                                                // match is lost.
                                                if (delegatingNode3 != null) {
                                                    mutableVector.add(delegatingNode3)
                                                    delegatingNode3 = null
                                                }
                                                mutableVector.add(delegatingNode5)
                                            }
                                        }
                                        delegatingNode5 = delegatingNode5.child
                                    }
                                    // With exactly one match, the loop continues straight into
                                    // that delegate.
                                    if (n == 1) {
                                        continue
                                    }
                                }
                                // In every other case the next node comes from the stack through
                                // NodeHelpers.pop.
                                delegatingNode3 = NodeHelpers.pop(mutableVector)
                            }
                        }
                        // Stops walking once no later node in the chain carries bit 256.
                        if ((delegatingNode.aggregateKindSet and 256) == 0) {
                            break
                        }
                        delegatingNode = delegatingNode.child
                    }
                }
            }
            // Cleared before the children are visited, so drainQueue skips this frame if it is
            // also queued on its own.
            frame.needsPositionedDispatch = false
            // Every child is visited recursively, whether or not this frame's callbacks ran.
            val children = frame.children()
            val objArr = children.content
            val n2 = children.size
            for (i in 0 until n2) {
                dispatchPositioned(objArr[i] as Frame)
            }
        }
    }

    /**
     * Succeeds only while the flag in secondary is unset, and then counts one more block in
     * primary. Each true result must be matched by one unblock call.
     */
    fun tryBlock(): Boolean {
        synchronized(this) {
            if (!(secondary as AtomicBoolean).get()) {
                (primary as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }

    /**
     * Posts a Runnable2 carrying this wrapper and the item to the Handler in primary; with no
     * handler the item is dropped.
     */
    fun postToHandler(item: ScheduledItem) {
        synchronized(item) {
        }
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(Runnable2(10, this, item))
        }
    }

    /**
     * Dispatches positioned callbacks for every frame queued in primary, using secondary as a
     * reusable scratch array.
     */
    fun drainQueue() {
        @Suppress("UNCHECKED_CAST")
        val mutableVector = primary as NodeSet<Frame>
        // Sorted by DepthComparator so frames are handled in depth order, then walked from the
        // last to the first.
        mutableVector.sortWith(DepthComparator.INSTANCE)
        var i = mutableVector.size
        @Suppress("UNCHECKED_CAST")
        var newArray = secondary as Array<Frame?>?
        if (newArray == null || newArray.size < i) {
            // The scratch array grows only when too small. Example: 20 queued frames and a cached
            // array of 16 give a new array of 20; with 5 frames the 16-slot array is reused.
            newArray = arrayOfNulls(Math.max(16, i))
        }
        // While the array is in use secondary is null, so a drainQueue call made during dispatch
        // allocates its own array instead of overwriting this one.
        secondary = null
        for (i3 in 0 until i) {
            newArray[i3] = mutableVector.content[i3] as Frame?
        }
        // The queue is emptied before dispatch, so frames queued during dispatch wait for the next
        // drain.
        mutableVector.clear()
        i--
        while (-1 < i) {
            val frame = newArray[i]!!
            // A frame already handled as a descendant of an earlier frame has had its flag cleared
            // by dispatchPositioned, so it is skipped here.
            if (frame.needsPositionedDispatch) {
                dispatchPositioned(frame)
            }
            // Each slot is set to null after use, so the cached array holds no frame references
            // between drains.
            newArray[i] = null
            i--
        }
        // The array is stored back for reuse by the next drain.
        secondary = newArray
    }

    /**
     * Returns the AnalyticsClient stored in secondary, and throws if none has been stored yet.
     */
    fun requireAmplitude(): AnalyticsClient {
        return secondary as AnalyticsClient?
            ?: throw UninitializedPropertyAccessException("lateinit property amplitude has not been initialized")
    }

    /**
     * Fails every waiting provisioning session with the exception, passing 1 when didFail is true
     * and 3 otherwise.
     */
    fun notifyFailure(exception: Exception, didFail: Boolean) {
        // Clears the in-flight session, so the next enqueue starts a new request.
        secondary = null
        val sessions = primary as HashSet<*>
        // The sessions are notified from a snapshot taken before the set is cleared, so a session
        // that enqueues again from its callback is kept for the next round and is not notified
        // twice.
        val snapshot = FrozenList.copyOf(sessions)
        sessions.clear()
        val it = snapshot.listIterator(0)
        while (it.hasNext()) {
            val next = it.next() as ProvisioningSession
            next.onProvisionError(exception, if (didFail) 1 else 3)
        }
    }

    /**
     * Copies the request into RequestOptions for the given size and may change the bitmap config
     * and premultiplied-alpha extras on the way.
     */
    fun createRequest(request: Request, size: TargetSize): RequestOptions {
        val context = request.context
        val scale = request.scale
        val precision = request.precision
        val diskCacheKey = request.diskCacheKey
        val fileSystem = request.fileSystem
        val memoryCachePolicy = request.memoryCachePolicy
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy
        val configKey = ImageExtras.BITMAP_CONFIG
        // The requested config may be null. It is compared with the request's own value again
        // later, so only a real change is written into the extras.
        var config = ExtraLookup.getFromRequest(request, configKey) as Bitmap.Config?
        val premultipliedKey = ImageExtras.PREMULTIPLIED_ALPHA
        val premultiplied = ExtraLookup.getFromRequest(request, premultipliedKey) as Boolean
        val transformationsKey = TransformationExtras.TRANSFORMATIONS
        // With any transformations, the config must be one of the valid transformation configs;
        // with none, every config counts as supported.
        val configSupported = if (!(ExtraLookup.getFromRequest(request, transformationsKey) as List<*>).isEmpty()) {
            val validConfigs = BitmapConfigs.VALID_TRANSFORMATION_CONFIGS
            validConfigs.contains(ExtraLookup.getFromRequest(request, configKey) as Bitmap.Config?)
        } else {
            true
        }
        // A hardware config is refused when the request does not allow hardware or the Policy in
        // secondary rejects it for this size. A config that is not hardware is always allowed
        // here.
        val hardwareAllowed = !(ConfigChecks.isHardware(ExtraLookup.getFromRequest(request, configKey) as Bitmap.Config?) &&
            (ConfigChecks.isHardware(ExtraLookup.getFromRequest(request, configKey) as Bitmap.Config?) &&
                !(ExtraLookup.getFromRequest(request, ImageExtras.ALLOW_HARDWARE) as Boolean) ||
                !(secondary as Policy).allowsHardware(size)))
        // Example: a HARDWARE config with ALLOW_HARDWARE false falls back to ARGB_8888, and so
        // does any config not in the valid set while transformations are present.
        if (!configSupported || !hardwareAllowed) {
            config = Bitmap.Config.ARGB_8888
        }
        // Premultiplied alpha stays on only if it was requested, there are no transformations and
        // the final config is not ALPHA_8.
        val premultipliedAlpha = premultiplied &&
            (ExtraLookup.getFromRequest(request, transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        // Request extras are added after the defaults, so a key present in both takes the
        // request's value.
        val map = (request.defaults.extras.map + request.extras.map).toMutableMap()
        // A changed config is written into the map; if it is null the key is removed instead.
        if (config != ExtraLookup.getFromRequest(request, configKey) as Bitmap.Config?) {
            if (config != null) {
                map[configKey] = config
            } else {
                map.remove(configKey)
            }
        }
        if (premultipliedAlpha != ExtraLookup.getFromRequest(request, premultipliedKey) as Boolean) {
            map[premultipliedKey] = premultipliedAlpha
        }
        // The merged extras are frozen into an immutable map before being wrapped, so the returned
        // options cannot be changed through the working map.
        val extras = ExtraMap(MapUtils.toImmutableMap(map))
        return RequestOptions(
            context,
            size,
            scale,
            precision,
            diskCacheKey,
            fileSystem,
            memoryCachePolicy,
            diskCachePolicy,
            networkCachePolicy,
            extras,
        )
    }

    /**
     * Adds the session to the waiting set; a HashSet means adding the same session twice stores it
     * once.
     */
    fun enqueue(session: ProvisioningSession) {
        @Suppress("UNCHECKED_CAST")
        (primary as HashSet<ProvisioningSession>).add(session)
        // Only one provisioning request runs at a time: while secondary holds the in-flight
        // session, new sessions just wait in the set.
        if ((secondary as ProvisioningSession?) != null) {
            return
        }
        // The session becomes the in-flight one before its request is built and sent.
        secondary = session
        // The request is stored on the session as well as sent, so the session keeps the request
        // it is waiting on.
        val request = session.mediaDrm.getProvisionRequest()
        session.currentProvisionRequest = request
        val handler = session.requestHandler
        // Message 1 goes to the session's request handler, carrying a fresh id from
        // LoadIds.NEXT_ID, the value true, the current elapsed-realtime clock and the request.
        handler.obtainMessage(
            1,
            RequestTask(LoadIds.NEXT_ID.getAndIncrement(), true, SystemClock.elapsedRealtime(), request),
        ).sendToTarget()
    }

    /**
     * Removes the plugin by identity (===) from every group. c() is called once for each group it
     * was actually found in, so a plugin absent everywhere gets no call.
     */
    fun remove(plugin: Plugin) {
        for ((_, value) in primary as Map<*, *>) {
            val group = value as Group
            if (group.plugins.removeAll { it === plugin }) {
                plugin.c()
            }
        }
    }

    /**
     * Sends one message through the Messenger in primary, with arg1 always 1 and the given reply
     * target.
     */
    @Throws(RemoteException::class)
    fun sendMessage(what: Int, bundle: Bundle?, replyTo: Messenger?) {
        val messenger = primary as Messenger
        // When the remote binder is dead the message is dropped without an error; send itself may
        // still throw RemoteException.
        if (!messenger.binder.isBinderAlive) {
            return
        }
        val message = Message.obtain()
        message.what = what
        message.arg1 = 1
        // A null bundle leaves the message's data at whatever Message.obtain supplied.
        if (bundle != null) {
            message.data = bundle
        }
        message.replyTo = replyTo
        messenger.send(message)
    }

    /**
     * Undoes one successful tryBlock. The decrement happens first, so an extra call leaves the
     * counter at -1 before the exception is thrown.
     */
    fun unblock() {
        synchronized(this) {
            (primary as AtomicInteger).decrementAndGet()
            if ((primary as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    /**
     * Returns the same options instance unless the config has to change, so callers can compare by
     * identity to see whether anything changed.
     */
    fun withDefaultConfig(options: RequestOptions): RequestOptions {
        var extras = options.extras
        val configKey = ImageExtras.BITMAP_CONFIG
        val changed: Boolean
        // Only a hardware config that the Policy in secondary does not allow off the main thread
        // is replaced, and its replacement is ARGB_8888; every other extra is kept.
        if (ConfigChecks.isHardware(ExtraLookup.getFromOptions(options, configKey) as Bitmap.Config?) &&
            !(secondary as Policy).allowsHardwareOffMain()
        ) {
            val map = extras.map.toMutableMap()
            map[configKey] = Bitmap.Config.ARGB_8888
            extras = ExtraMap(MapUtils.toImmutableMap(map))
            changed = true
        } else {
            changed = false
        }
        if (changed) {
            return RequestOptions(
                options.context,
                options.size,
                options.scale,
                options.precision,
                options.diskCacheKey,
                options.fileSystem,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                options.networkCachePolicy,
                extras,
            )
        }
        return options
    }

    /**
     * Runs the closure on every plugin of every group, group by group in the map's order.
     */
    fun applyClosure(closure: Function1<Plugin, Unit>) {
        for ((_, value) in primary as Map<*, *>) {
            val group = value as Group
            val action: (Plugin) -> Unit = { closure(it) }
            for (plugin in group.plugins) {
                action(plugin)
            }
        }
    }

    /**
     * Passes the event through the plugins of one group, in the order they were added.
     */
    fun applyPlugins(type: PluginType, event: AnalyticsEvent?): AnalyticsEvent? {
        var result = event
        // A null event is returned as it is; a missing group for the type gives null.
        val group = (primary as Map<*, *>)[type] as Group?
        if (result == null) {
            return result
        }
        if (group == null) {
            return null
        }
        // Once result becomes null, the remaining plugins in the group are skipped.
        for (plugin in group.plugins) {
            if (result == null) {
                continue
            }
            // Destination plugins get the event through h(), and the result stays the same. Their
            // exceptions are printed and swallowed, so one failing destination does not stop the
            // others.
            if (plugin is DestinationPlugin) {
                try {
                    plugin.h(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                continue
            }
            // Any other plugin replaces result with what it returns, and the next plugin sees that
            // value.
            result = if (plugin is EventPlugin) null else plugin.a(result)
        }
        return result
    }

    /**
     * The plugin gets the AnalyticsClient through e() before it is stored, so without a client in
     * secondary the call throws and nothing is added.
     */
    fun add(plugin: Plugin) {
        plugin.e(requireAmplitude())
        val type = plugin.type
        // A plugin with no type is filed under Enrichment; if no group exists for the type, the
        // plugin is not kept anywhere.
        val pluginType = type ?: PluginType.Enrichment
        val group = (primary as Map<*, *>)[pluginType] as Group?
        if (group != null) {
            group.plugins.add(plugin)
        }
    }

    /**
     * Kind 3 treats the event as a HomeEvent; every other kind treats it as a PlayerModeEvent, and
     * an event of the wrong type throws a ClassCastException.
     */
    override fun onEvent(event: UiEvent) {
        when (kind) {
            // Content, daily settings and player events navigate through primary; ShowSubscription
            // instead shows a subscription dialog through the DialogNavigator in secondary.
            3 -> {
                val homeEvent = event as HomeEvent
                val globalActionsNavigator = primary as GlobalActionsNavigator
                when (homeEvent) {
                    is OpenContent -> {
                        val args = ContentArgs(homeEvent.content)
                        globalActionsNavigator.navigate(ContentDestination(args))
                    }
                    is OpenDailySettings -> globalActionsNavigator.navigate(
                        TalvoVioDestination(
                            homeEvent.id,
                            false,
                            ScheduleType.Daily,
                            HomeAnalyticsSource,
                            TalvoVioTriggerType.AutoFire,
                        ),
                    )
                    is OpenPlayer -> globalActionsNavigator.navigate(PlayerDestination(homeEvent.item))
                    is ShowSubscription -> DialogNavigator.show(secondary as DialogNavigator, SubscriptionDialogs.create())
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Both mode events require the manager to be a DefaultPlayerModeManager and reset
                // its mode before navigating.
                val modeEvent = event as PlayerModeEvent
                val globalActionsNavigator = primary as GlobalActionsNavigator
                val playerModeManager = secondary as PlayerModeManager
                when (modeEvent) {
                    is PrimaryModeSelected -> {
                        (playerModeManager as DefaultPlayerModeManager).resetMode()
                        globalActionsNavigator.navigate(PrimaryModeDestination)
                    }
                    is SecondaryModeSelected -> {
                        (playerModeManager as DefaultPlayerModeManager).resetMode()
                        globalActionsNavigator.navigate(SecondaryModeDestination)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    override fun loadAnnotationDefaultValue(container: Container, proto: PropertyProto, expectedType: TypeModel): Any? {
        return null
    }

    override fun loadExtensionReceiverParameterAnnotations(container: Container, proto: ProtoMessage, kind: Kind): List<*> {
        val protocol = this.primary as Holder
        when (proto) {
            is FunctionProto -> {
            }
            is PropertyProto -> {
                val ordinal = kind.ordinal
                if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                    throw IllegalStateException(
                        "Unsupported callable kind with property proto for receiver annotations: $kind"
                    )
                }
            }
            else -> throw IllegalStateException("Unknown message: $proto")
        }
        val annotations: List<*> = emptyList<Any?>()
        val list = ArrayList<Any?>(annotations.size)
        for (annotation in annotations) {
            list.add((this.secondary as AnnotationDeserializer).deserializeAnnotation(annotation as AnnotationProto, container.nameResolver as NameResolver))
        }
        return list
    }

    /**
     * Delegates decoding to the BitmapSource in primary and maps its result with ResultMapper(3,
     * this) through SameThreadExecutor.INSTANCE.
     */
    override fun decode(bytes: ByteArray): ListenableFuture<*> {
        return FutureUtils.transform(
            (primary as BitmapSource).decode(bytes),
            ResultMapper(3, this),
            SameThreadExecutor.INSTANCE
        )
    }

    /**
     * Looks up the annotation extension that matches the proto type and deserializes each entry
     * with the container's name resolver.
     */
    override fun loadCallableAnnotations(container: Container, proto: ProtoMessage, kind: Kind): List<*> {
        val protocol = this.primary as Holder
        // For properties, kind.ordinal 1, 2 and 3 choose the property, getter and setter
        // extensions; any other ordinal, or an unknown proto type, throws.
        var iterable: List<*>? =
            when (proto) {
                is ConstructorProto -> proto.getExtension(protocol.constructorAnnotation) as List<*>?
                is FunctionProto -> proto.getExtension(protocol.functionAnnotation) as List<*>?
                is PropertyProto ->
                    when (kind.ordinal) {
                        1 -> proto.getExtension(protocol.propertyAnnotation) as List<*>?
                        2 -> proto.getExtension(protocol.propertyGetterAnnotation) as List<*>?
                        3 -> proto.getExtension(protocol.propertySetterAnnotation) as List<*>?
                        else ->
                            throw IllegalStateException(
                                "Unsupported callable kind with property proto"
                            )
                    }
                else -> throw IllegalStateException("Unknown message: $proto")
            }
        // A missing extension counts as no annotations, so an empty list is returned instead of
        // null.
        if (iterable == null) {
            iterable = emptyList<Any?>()
        }
        // Output keeps the order of the entries in the proto.
        val list = ArrayList<Any?>(iterable.size)
        for (annotation in iterable) {
            list.add((this.secondary as AnnotationDeserializer).deserializeAnnotation(annotation as AnnotationProto, container.nameResolver as NameResolver))
        }
        return list
    }

    /**
     * Accepts every candidate.
     */
    override fun accepts(candidate: Candidate): Boolean {
        return true
    }

    /**
     * Delegates to the BitmapSource in primary. A null future is returned as null, and otherwise
     * it is mapped like decode.
     */
    override fun loadFromMetadata(mediaInfo: MediaInfo): ListenableFuture<*>? {
        val future = (primary as BitmapSource).loadFromMetadata(mediaInfo)
        if (future == null)
            return null
        return FutureUtils.transform(future, ResultMapper(3, this), SameThreadExecutor.INSTANCE)
    }

    override fun loadBackingFieldAnnotations(container: Container, proto: PropertyProto): List<*> {
        val protocol = this.primary as Holder
        val iterable: List<*> = emptyList<Any?>()
        val list = ArrayList<Any?>(iterable.size)
        for (annotation in iterable) {
            list.add((this.secondary as AnnotationDeserializer).deserializeAnnotation(annotation as AnnotationProto, container.nameResolver as NameResolver))
        }
        return list
    }

    /**
     * Reads the enum-entry extension; a missing one yields an empty list.
     */
    override fun loadEnumEntryAnnotations(container: Container, proto: EnumEntryProto): List<*> {
        val protocol = this.primary as Holder
        var iterable = proto.getExtension(protocol.enumEntryAnnotation) as List<*>?
        if (iterable == null) {
            iterable = emptyList<Any?>()
        }
        val list = ArrayList<Any?>(iterable.size)
        for (annotation in iterable) {
            list.add((this.secondary as AnnotationDeserializer).deserializeAnnotation(annotation as AnnotationProto, container.nameResolver as NameResolver))
        }
        return list
    }

    /**
     * Delegates to the BitmapSource in primary and maps its result the same way as decode.
     */
    override fun loadUri(uri: Uri): ListenableFuture<*> {
        return FutureUtils.transform(
            (primary as BitmapSource).loadUri(uri),
            ResultMapper(3, this),
            SameThreadExecutor.INSTANCE
        )
    }

    /**
     * Deserializes the type parameter's annotations with the resolver passed in, not one taken
     * from a container; a missing extension yields an empty list.
     */
    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): ArrayList<Any?> {
        val protocol = this.primary as Holder
        val iterable = proto.getExtension(protocol.typeParameterAnnotation) as List<*>?
        val typeArguments = iterable ?: emptyList<Any?>()
        val destination = ArrayList<Any?>(typeArguments.size)
        for (annotation in typeArguments) {
            destination.add((this.secondary as AnnotationDeserializer).deserializeAnnotation(annotation as AnnotationProto, nameResolver))
        }
        return destination
    }

    override fun loadDelegateFieldAnnotations(container: Container, proto: PropertyProto): List<*> {
        val protocol = this.primary as Holder
        val iterable: List<*> = emptyList<Any?>()
        val list = ArrayList<Any?>(iterable.size)
        for (annotation in iterable) {
            list.add((this.secondary as AnnotationDeserializer).deserializeAnnotation(annotation as AnnotationProto, container.nameResolver as NameResolver))
        }
        return list
    }

    /**
     * Same as the type-parameter case, but reads the type annotation extension.
     */
    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<Any?> {
        val protocol = this.primary as Holder
        val iterable = proto.getExtension(protocol.typeAnnotation) as List<*>?
        val typeArguments = iterable ?: emptyList<Any?>()
        val destination = ArrayList<Any?>(typeArguments.size)
        for (annotation in typeArguments) {
            destination.add((this.secondary as AnnotationDeserializer).deserializeAnnotation(annotation as AnnotationProto, nameResolver))
        }
        return destination
    }

    /**
     * Reads the class annotation extension from the container's class proto and resolves names
     * through the container's resolver.
     */
    override fun loadClassAnnotations(container: ClassContainer): ArrayList<Any?> {
        val protocol = this.primary as Holder
        val iterable = container.classProto.getExtension(protocol.classAnnotation) as List<*>?
        val typeArguments = iterable ?: emptyList<Any?>()
        val destination = ArrayList<Any?>(typeArguments.size)
        for (element in typeArguments) {
            destination.add((this.secondary as AnnotationDeserializer).deserializeAnnotation(element as AnnotationProto, container.nameResolver as NameResolver))
        }
        return destination
    }

    /**
     * Wraps the result of the Fetcher in primary together with the list in secondary in a
     * CompositeResult with tag 4.
     */
    override fun fetch(key: Key, meta: Meta): FetchResult {
        return CompositeResult(
            4,
            (this.primary as Fetcher).fetch(key, meta),
            secondary as List<*>
        )
    }

    /**
     * Handles the decision on cached crash reports: false deletes them, true releases data
     * collection and chains the task in primary.
     */
    override fun then(value: Any?): Task<*> {
        val send = value as Boolean
        val crashlytics = secondary as Crash
        if (!send) {
            // Levels 2 and 3 are Android's VERBOSE and DEBUG, so these messages appear only when
            // the tag is loggable at that level.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            // Crash files in the files directory are deleted first, then the contents of the
            // normal, priority and native report directories.
            val fileStore = crashlytics.fileStore
            val crashFileFilter = Crash.CRASH_FILE_FILTER
            for (file in FileStore.safeList((fileStore.filesDir as File).listFiles(crashFileFilter))) {
                (file as File).delete()
            }
            val reportFileStore = crashlytics.reportManager.reportStore.fileStore
            ReportFiles.deleteAll(FileStore.safeList((reportFileStore.reportsDir as File).listFiles()))
            ReportFiles.deleteAll(FileStore.safeList((reportFileStore.priorityReportsDir as File).listFiles()))
            ReportFiles.deleteAll(FileStore.safeList((reportFileStore.nativeReportsDir as File).listFiles()))
            // reportsHandled is completed after deletion, so anything waiting on it sees the
            // reports already gone.
            crashlytics.reportsHandled.complete(null)
            return Tasks.d(null as Void?)
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        val booleanValue = send
        val dataCollectionArbiter = crashlytics.dataCollectionArbiter
        // The data-collection task is completed before chaining, then the task in primary
        // continues on the crash handler's background executor with ReportContinuation.
        if (booleanValue) {
            (dataCollectionArbiter.dataCollectionTask as CompletionSource).complete(null)
            @Suppress("UNCHECKED_CAST")
            val task = primary as Task<Any?>
            return task.l(crashlytics.backgroundWorker.executor, ReportContinuation(19, this))
        }
        throw IllegalStateException("An invalid data collection token was used.")
    }

    /**
     * Reads the parameter annotation extension from the value-parameter proto alone; a missing
     * extension yields an empty list.
     */
    override fun loadValueParameterAnnotations(
        container: Container,
        callableProto: ProtoMessage,
        kind: Kind,
        index: Int,
        proto: ValueParameterProto
    ): List<*> {
        val protocol = this.primary as Holder
        val iterable = proto.getExtension(protocol.parameterAnnotation) as List<*>?
        val typeArguments = iterable ?: emptyList<Any?>()
        val destination = ArrayList<Any?>(typeArguments.size)
        val iterator = typeArguments.iterator()
        while (iterator.hasNext()) {
            destination.add((this.secondary as AnnotationDeserializer).deserializeAnnotation(iterator.next() as AnnotationProto, container.nameResolver as NameResolver))
        }
        return destination
    }

    /**
     * Returns null when the property has no compile-time value; otherwise the constant is resolved
     * against the expected type.
     */
    override fun loadPropertyConstant(container: Container, proto: PropertyProto, expectedType: TypeModel): Any? {
        val value = ProtoExtensions.getExtensionOrNull(proto, (this.primary as Holder).compileTimeValue) as ConstantValueProto?
            ?: return null
        return (this.secondary as AnnotationDeserializer).resolveValue(expectedType, value, container.nameResolver as NameResolver)
    }

    /**
     * Producer side of the queue, callable from many threads. Nulls are rejected because poll uses
     * null to mean no element.
     */
    override fun offer(value: Any?): Boolean {
        if (value == null) {
            throw NullPointerException("Null is not a valid element")
        }
        val node = LinkedNode()
        node.item = value
        // The tail is swapped atomically first and the old tail is linked to the new node
        // afterwards. Between these two steps a consumer can see a moved tail with no link yet,
        // which poll waits out.
        @Suppress("UNCHECKED_CAST")
        ((this.primary as AtomicReference<LinkedNode?>).getAndSet(node) as LinkedNode).lazySet(node)
        return true
    }

    /**
     * Empty when the consumer end and the producer end point at the same node.
     */
    override fun isEmpty(): Boolean {
        return (this.secondary as AtomicReference<*>).get() as LinkedNode? === (this.primary as AtomicReference<*>).get() as LinkedNode?
    }

    override fun cancel() {
    }

    /**
     * Consumer side for a single consumer. The node at the consumer end is a sentinel, and each
     * element lives in the node after it.
     */
    override fun poll(): Any? {
        @Suppress("UNCHECKED_CAST")
        val atomicReference = this.secondary as AtomicReference<LinkedNode?>
        val reference = atomicReference.get() as LinkedNode
        // With a linked next node, its item is taken and that node becomes the new sentinel.
        val nextNode = reference.get() as LinkedNode?
        if (nextNode != null) {
            // The item is cleared so the sentinel no longer references the returned element.
            val element = nextNode.item
            nextNode.item = null
            atomicReference.lazySet(nextNode)
            return element
        }
        // If the tail has moved past the sentinel but the link is not set yet, the consumer spins
        // until the producer links it.
        if (reference !== (this.primary as AtomicReference<*>).get() as LinkedNode?) {
            // The producer has swapped the tail but not linked it yet; wait for the link.
            var following: LinkedNode?
            do {
                following = reference.get() as LinkedNode?
            } while (following == null)
            val element = following!!.item
            following.item = null
            atomicReference.lazySet(following)
            return element
        }
        // Null only when both ends point at the sentinel, that is, the queue is empty.
        return null
    }

    /**
     * Polls until poll returns null or the queue reads as empty after a successful poll.
     */
    override fun clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    /**
     * Same wrapping as fetch, using the Fetcher's default result.
     */
    override fun fetchDefault(): FetchResult {
        return CompositeResult(
            4,
            (this.primary as Fetcher).fetchDefault(),
            secondary as List<*>
        )
    }

    /**
     * Kind 19 prints the lower and upper bounds; every other kind uses the default toString.
     */
    override fun toString(): String {
        return when (kind) {
            19 -> {
                val lower = primary as Insets2?
                val upper = secondary as Insets2?
                "Bounds{lower=$lower upper=$upper}"
            }
            else -> super.toString()
        }
    }
}
