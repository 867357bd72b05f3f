/*
 * MergedLambda packs many unrelated one-argument callbacks into one function type and picks the
 * body to run from the index it was built with. Each branch casts the two captured values, and the
 * call argument when it uses one, to the types it needs, so an index paired with the wrong values
 * fails with ClassCastException. The class keeps no state of its own; branches only read or change
 * the objects they are given. Most branches return Unit, while some build and return a value such
 * as an ObserverRegistry, a ScreenInfo, a disposable, a TypeQualifiers or a Boolean.
 */
package lambdas

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.Lifecycle
import annotations.AnnotationArgs
import annotations.Applicability
import builtins.AnnotationNames
import builtins.BuiltinTypes
import cards.CardItem
import catalog.ListSections
import catalog.RowContent
import com.google.firebase.messaging.x_2
import common.ItemActions
import composables.ComposableBlock
import coroutines.DeferredResult
import coroutines.Launcher
import coroutines.Scope
import definitions.FactoryDefinition
import density.DensityScope
import density.DensitySource
import descriptors.Sources
import app.activity.DefinitionRegistry
import app.activity.StartScope
import direction.LayoutOrder
import edges.EdgeExtents
import effects.MergedDisposable
import enhancement.MergedFactoryLambda
import enhancement.QualifierIndex
import enhancement.SignatureParts
import enhancement.TypeEntry
import enhancement.TypeQualifiers
import errors.UnmatchedBranchException
import focus.FocusControl
import focus.FocusOwner
import focus.FocusStatus
import focus.FocusStatusImpl
import forms.FormState
import forms.TextFieldEntry
import forms.TextFieldSpec
import futures.Completer
import geometry.Bounds
import geometry.PackedPoint
import gestures.GestureSettings
import input.DispatchState
import input.PointerFilter
import insets.EdgeInsets
import interceptors.InterceptorRegistry
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javamodel.AnnotationRef
import keys.IndexedKeyLambda
import kotlin.jvm.internal.Lambda
import layering.ZIndexNode
import layout.Coordinates
import layout.PlacedItem
import layout.Placer
import lazyjava.LazyJavaAnnotation
import lazylist.ListScope
import lazylist.ListScopeImpl
import app.log.Logger2 as Logger
import members.MemberFactory
import modifiers.GraphicsLayerNode
import modifiers.LayerModifierNode
import names.Identifier
import nodes.TreeNode
import nodes.WeakEntry
import observation.LayoutResult
import observation.ObservedScope
import observers.MergedLifecycleObserver
import paddings.Padding
import platform.ContentLambda
import platform.DelegatingKeyboardController
import platform.FrameCallbackTask
import platform.FrameClock
import platform.FrameDispatcher
import platform.KeyboardController
import platform.ObserverRegistry
import platform.ViewTreeOwners
import platform.ViewTreeRegistration
import platform.WrappedComposition
import popup.PopupDisposable
import popup.PopupLayout
import popup.PopupPositioner
import proto.MemberProto
import providers.ContextFactory
import recording.SessionRecorder
import runnables.MergedRunnable
import runtime.IntValue
import runtime.MutableValue
import runtime.StateValue
import screen.DeviceType
import screen.ScreenInfo
import screen.ScreenInfoSource
import screen.ScreenOrientation
import screen.SizeClass
import screens.ScreenNames
import services.AppService
import signals.SignalSender
import snapshots.StateSource
import storage.StorageComponents
import tables.TypeTable
import tasks.MergedSuspendLambda
import touch.TouchState
import tracking.EventTracker
import types.TypeImpl
import ui.EdgeDirection
import ui.UiModifier
import ui.ZIndexModifier
import unnamed.IndexedCallback
import viewer.TapEvent
import viewer.ViewerModel
import views.RootInsets
import windowcallbacks.NoOpWindowCallback
import windowcallbacks.RecordingWindowCallback
import windowcallbacks.WindowCallbackManager
import windowcallbacks.WrappingWindowCallback

/**
 * One-argument function whose body is chosen by [index]; [first] and [second] are the values
 * captured by the selected body.
 */
class MergedLambda(
    @JvmField val index: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The meaning of arg depends on index, and branches 2, 3, 4, 9, 12, 17, 18, 23 and 26 ignore
     * it. Any index outside 0 to 28, including a negative one, runs the final else branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (index) {
            0 -> {
                val name = arg as Identifier
                val owner = first as x_2
                // The identifier is looked up in the LinkedHashMap held by the captured x_2's b
                // field. With no entry the branch returns null and builds nothing.
                val proto = (owner.b as LinkedHashMap<*, *>)[name] as MemberProto?
                var result: Any? = null
                if (proto != null) {
                    val container = second as MemberContainer
                    val components = container.components
                    // The member is built from the container's storage manager, owner.d as a
                    // TypeTable, and a DeferredValue made from the same storage manager and a
                    // supplier capturing container and proto, rather than from a value computed
                    // here.
                    result = MemberFactory.create(
                        (components.storage as StorageComponents).storageManager,
                        container,
                        name,
                        owner.d as TypeTable,
                        DeferredValue(
                            (components.storage as StorageComponents).storageManager,
                            MergedSupplierLambda(0, container, proto),
                        ),
                        Sources.NO_SOURCE,
                    )
                }
                result
            }
            1 -> {
                val source = first as StateSource
                val registration = second as ViewTreeRegistration
                val callback = IndexedCallback(4, registration)
                // Returns the new registry, whose callback is an IndexedCallback capturing the
                // registration.
                ObserverRegistry(source, callback)
            }
            2 -> {
                val registry = first as ObserverRegistry
                // Setting disposed, releasing every handle and clearing the list all happen in one
                // block synchronized on registry.lock. Other code that locks on it never sees a
                // registry that is only partly released.
                synchronized(registry.lock) {
                    registry.disposed = true
                    val observers = registry.observers
                    val content = observers.content
                    val size = observers.size
                    for (i in 0 until size) {
                        // Entries are weak, so a scope that has already been collected yields null
                        // and is skipped.
                        val scope = (content[i] as WeakEntry).get() as ObservedScope?
                        if (scope != null) {
                            val handle = scope.handle
                            if (handle != null) {
                                scope.release(handle)
                                // Nulling the handle after release means a scope reached a second
                                // time has nothing left to release.
                                scope.handle = null
                            }
                        }
                    }
                    // Clearing after the loop also drops the weak entries whose scopes were
                    // collected.
                    registry.observers.clear()
                }
                // The observer state is reset outside the registry lock: its current value is
                // cleared, then its scheduler is stopped.
                val state = (second as ViewTreeRegistration).observerState
                state.current.set(null)
                state.scheduler.stop()
                Unit
            }
            3 -> {
                val dispatcher = first as FrameDispatcher
                val callback = second as FrameCallbackTask
                // The pending-callback collection is changed only while holding the dispatcher's
                // lock.
                synchronized(dispatcher.lock) {
                    dispatcher.pendingFrameCallbacks.remove(callback)
                }
                Unit
            }
            4 -> {
                (first as FrameClock).choreographer.removeFrameCallback(second as FrameCallbackTask)
                Unit
            }
            5 -> {
                val owners = arg as ViewTreeOwners
                val content = second as Function2<*, *, *>
                val composition = first as WrappedComposition
                // Once the composition is disposed the call does nothing at all, not even storing
                // the new content.
                if (!composition.disposed) {
                    val owner = owners.lifecycleOwner
                    val view = owners.view
                    val lifecycle = owner.lifecycle
                    composition.content = content
                    // On the first call the content is only stored. setContent on original is
                    // reached only after addedLifecycle is non-null and the lifecycle is at least
                    // CREATED.
                    if (composition.addedLifecycle == null) {
                        // The observer has to be added on the view's own thread.
                        if (Looper.myLooper() != view.handler.looper) {
                            // Off the view's thread, the posted MergedRunnable gets the
                            // composition and lifecycle, and the observer is added when it runs.
                            view.post(MergedRunnable(2, composition, lifecycle))
                        } else {
                            composition.addedLifecycle = lifecycle
                            lifecycle.addObserver(composition)
                        }
                    } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val original = composition.original
                        val block = ContentLambda(composition, owners, content, 1)
                        // The content reaches original wrapped in a ContentLambda over
                        // composition, owners and content, inside a ComposableBlock.
                        original.setContent(ComposableBlock(block, true, -1723985096))
                    }
                }
                Unit
            }
            6 -> {
                (first as TreeNode).updateModifier((arg as UiModifier).combinedWith(second as UiModifier))
                Unit
            }
            7 -> {
                val view = arg as View
                val scope = first as Scope
                val rect = second as Rect
                // Launches a MergedSuspendLambda that captures the view and rect in the captured
                // scope, and returns whatever Launcher.launch returns.
                Launcher.launch(scope, null, MergedSuspendLambda(9, view, rect, null), 3)
            }
            8 -> {
                val density = arg as DensityScope
                var deviceType = DeviceType.MOBILE
                val root = first as ViewGroup
                val rootInsets = RootInsets.of(root)
                // Falls back to EdgeInsets.NONE when RootInsets.of returns null for the root.
                val insets = rootInsets?.let { it.impl.insetsOf(519) } ?: EdgeInsets.NONE
                val scaled = density.toDpInsets(insets)
                val bottom = scaled.bottom
                val right = scaled.right
                val top = scaled.top
                val left = scaled.left
                val width = density.toDp(root.width)
                val height = density.toDp(root.height)
                // Width in the high 32 bits, height in the low 32 bits.
                val packedSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                val leftF = left.toFloat()
                val topF = top.toFloat()
                val rightF = right.toFloat()
                val bottomF = bottom.toFloat()
                val padding = Padding(leftF, topF, rightF, bottomF)
                // toRawBits and fromBits are inverses, so unpacking gives back the exact dp
                // floats. Only the right and bottom insets are subtracted, so a 400dp width with a
                // 16dp right inset gives a contentWidth of 384.
                val widthBits = (packedSize shr 32).toInt()
                val contentWidth = Float.fromBits(widthBits) - rightF
                val heightBits = (packedSize and 0xffffffffL).toInt()
                val contentHeight = Float.fromBits(heightBits) - bottomF
                val bounds = Bounds(leftF, topF, contentWidth, contentHeight)
                // Widths below 600dp are COMPACT and widths below 840dp are MEDIUM; anything else
                // is EXPANDED. Exactly 600.0 is MEDIUM.
                val widthClass = if (Float.fromBits(widthBits) < 600.0f) {
                    SizeClass.COMPACT
                } else if (Float.fromBits(widthBits) < 840.0f) {
                    SizeClass.MEDIUM
                } else {
                    SizeClass.EXPANDED
                }
                // Heights below 480dp are COMPACT and heights below 900dp are MEDIUM; anything
                // else is EXPANDED. A height of 891dp is MEDIUM.
                val heightClass = if (Float.fromBits(heightBits) < 480.0f) {
                    SizeClass.COMPACT
                } else if (Float.fromBits(heightBits) < 900.0f) {
                    SizeClass.MEDIUM
                } else {
                    SizeClass.EXPANDED
                }
                // Only Configuration.ORIENTATION_PORTRAIT (1) counts as portrait. Landscape,
                // square and undefined all map to LANDSCAPE.
                val orientation = if ((second as Configuration).orientation == 1) {
                    ScreenOrientation.PORTRAIT
                } else {
                    ScreenOrientation.LANDSCAPE
                }
                // Portrait decides by the width class, landscape by the height class.
                when (orientation.ordinal) {
                    // A class with ordinal 0 leaves deviceType as MOBILE, ordinals 1 and 2 make it
                    // TABLET, and any other ordinal throws UnmatchedBranchException.
                    0 -> when (widthClass.ordinal) {
                        0 -> {}
                        1, 2 -> deviceType = DeviceType.TABLET
                        else -> throw UnmatchedBranchException(0)
                    }
                    1 -> when (heightClass.ordinal) {
                        0 -> {}
                        1, 2 -> deviceType = DeviceType.TABLET
                        else -> throw UnmatchedBranchException(0)
                    }
                    else -> throw UnmatchedBranchException(0)
                }
                // Every field of the result is derived from the root view's current size and
                // insets and the captured configuration.
                ScreenInfo(widthClass, heightClass, bounds, padding, orientation, deviceType)
            }
            9 -> {
                val popup = first as PopupLayout
                // The new positioner is installed before refreshPosition runs, so the refresh
                // works with it.
                popup.setPositionProvider(second as PopupPositioner)
                popup.refreshPosition()
                // Returns a fresh PopupDisposable that captures nothing from this call.
                PopupDisposable()
            }
            10 -> {
                val status = arg as FocusStatus
                val keyboard = first as KeyboardController?
                if (keyboard != null && (status as FocusStatusImpl).isFocused()) {
                    (keyboard as DelegatingKeyboardController).show()
                }
                (second as MutableValue).value = (status as FocusStatusImpl).isFocused()
                Unit
            }
            11 -> {
                val layoutResult = arg as LayoutResult
                // The layout result is stored only while the first flag holds true; otherwise it
                // is dropped. The flag must hold a Boolean, or the cast throws.
                if ((first as MutableValue).value as Boolean) {
                    (second as MutableValue).value = layoutResult
                }
                Unit
            }
            12 -> {
                // The observer is a MergedLifecycleObserver with index 1 that captures the second
                // value.
                val observer = MergedLifecycleObserver(1, second as MutableValue)
                val lifecycle = first as Lifecycle
                lifecycle.addObserver(observer)
                // The returned MergedDisposable captures the same lifecycle and observer instance
                // that were just registered.
                MergedDisposable(2, lifecycle, observer)
            }
            13 -> {
                val position = (arg as PackedPoint).packed
                val model = first as ViewerModel
                val media = (second as CardItem).media
                // The tap is forwarded as a TapEvent carrying the card's media and the packed tap
                // position.
                model.onEvent(TapEvent(media, position))
                Unit
            }
            14 -> {
                val qualifierIndex = (arg as Number).toInt()
                // Lookup order is the captured index table, then the defaults array, then
                // TypeQualifiers.NONE. The early returns leave invoke directly.
                val table = first as QualifierIndex?
                if (table != null) {
                    val found = table.byIndex.get(qualifierIndex) as TypeQualifiers?
                    if (found != null) {
                        return found
                    }
                }
                val defaults = second as Array<TypeQualifiers>
                // Bounds check on the defaults. With two defaults, index 1 returns defaults[1],
                // while index 2 or -1 falls through to NONE.
                if (qualifierIndex >= 0 && qualifierIndex <= defaults.size - 1) {
                    return defaults[qualifierIndex]
                }
                TypeQualifiers.NONE
            }
            15 -> {
                val parts = first as SignatureParts
                val type = (second as TypeEntry).type
                val annotation = arg as AnnotationRef
                // A LazyJavaAnnotation that is type-use, or any annotation when the container
                // applicability is TYPE_PARAMETER_BOUNDS, answers true before the type is
                // examined.
                if (annotation is LazyJavaAnnotation) {
                    if (annotation.isTypeUse ||
                        parts.containerApplicability as Applicability? == Applicability.TYPE_PARAMETER_BOUNDS
                    ) {
                        return true
                    }
                }
                var matched = false
                // Otherwise the answer is true only for a non-null type whose classifier
                // BuiltinTypes reports as primitive, and whose annotation has a target argument
                // listing an enum entry named exactly TYPE. Every other case returns false.
                if (type != null) {
                    val classifier = (type as TypeImpl).typeConstructor().declarationDescriptor()
                    if (classifier != null && BuiltinTypes.primitiveTypeOf(classifier) != null) {
                        val target = AnnotationArgs.findArgument(annotation, AnnotationNames.target)
                        if (target != null) {
                            val entryNames = AnnotationArgs.enumEntryNames(target, false)
                            if (!entryNames.isEmpty()) {
                                for (entry in entryNames) {
                                    if (entry as String == "TYPE") {
                                        matched = true
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                matched
            }
            16 -> {
                val value = arg as String
                val spec = first as TextFieldSpec
                val maxLength = spec.maxLength
                // Input longer than maxLength is ignored and the field keeps its old text. With
                // maxLength 5, abcde is stored but abcdef is not; a null maxLength accepts any
                // length.
                if (maxLength == null || value.length <= maxLength) {
                    val entry = (second as FormState).fields.get(spec.key)
                    // A key that is missing from fields, or that maps to a non-TextFieldEntry,
                    // leaves the form unchanged.
                    if (entry is TextFieldEntry) {
                        entry.text.value = value
                    }
                }
                Unit
            }
            17 -> {
                // The keyboard is hidden only when a controller is present, but focus is cleared
                // in every case.
                val keyboard = first as KeyboardController?
                if (keyboard != null) {
                    (keyboard as DelegatingKeyboardController).hide()
                }
                FocusControl.clearFocus(second as FocusControl)
                Unit
            }
            18 -> {
                val control = second as FocusControl
                // LayoutOrder ordinal 0 tries moveFocus(4, true) and ordinal 1 tries moveFocus(3,
                // true); any other ordinal throws.
                val moved = when ((first as LayoutOrder).ordinal) {
                    0 -> (control as FocusOwner).moveFocus(4, true)
                    1 -> (control as FocusOwner).moveFocus(3, true)
                    else -> throw UnmatchedBranchException(0)
                }
                // When the first move reports false, moveFocus(6, true) is tried as a fallback.
                if (!moved) {
                    (control as FocusOwner).moveFocus(6, true)
                }
                Unit
            }
            19 -> {
                // Places the item at offset 0,0 with the layer block taken from the
                // LayerModifierNode.
                Placer.placeWithLayerDefault(arg as Placer, first as PlacedItem, 0, 0, (second as LayerModifierNode).layerBlock, 4)
                Unit
            }
            20 -> {
                // Same placement as branch 19, except the layer block comes from a
                // GraphicsLayerNode.
                Placer.placeWithLayerDefault(arg as Placer, first as PlacedItem, 0, 0, (second as GraphicsLayerNode).layerBlock, 4)
                Unit
            }
            21 -> {
                val decorView = arg as View
                val manager = first as WindowCallbackManager
                val tracker = manager.tracker as EventTracker
                val settings = manager.gestureSettings as GestureSettings
                val window = second as Window
                val wrapped = manager.wrappedCallbacks as LinkedHashMap<Any?, Any?>
                val logger = manager.logger as Logger
                // Nothing is wrapped while the manager is not started, and a window already in the
                // wrapped map is skipped. Calling this again for the same window never wraps it
                // twice.
                if (!manager.started) {
                    logger.debug("WindowCallbackManager stopped, skipping window wrap")
                } else if (!wrapped.containsKey(window)) {
                    // Unwrap the window's context until the hosting Activity is found.
                    var context = window.context
                    var activity: Activity? = null
                    // The loop also stops at the first context that is not a ContextWrapper, which
                    // leaves activity null.
                    while (context is ContextWrapper) {
                        if (context is Activity) {
                            activity = context
                            break
                        }
                        context = context.baseContext
                    }
                    val screenName = if (activity != null) ScreenNames.nameOf(activity) else null
                    if (screenName != null) {
                        // A window without a callback gets a NoOpWindowCallback as the wrapped
                        // delegate.
                        val callback = window.callback ?: NoOpWindowCallback()
                        val wrapper: WrappingWindowCallback
                        // A RecordingWindowCallback is used only when the manager holds a
                        // SessionRecorder. Otherwise the plain WrappingWindowCallback is built.
                        // Both get a fresh interceptor list from InterceptorRegistry's factory,
                        // invoked with the manager's logger.
                        if (manager.recorder as SessionRecorder? != null) {
                            val interceptors = (InterceptorRegistry.factory.value as (Any?) -> Any?).invoke(logger) as List<*>
                            val callbackLogger = manager.logger as Logger
                            val recorder = manager.recorder as SessionRecorder
                            wrapper = RecordingWindowCallback(
                                callback, decorView, screenName, settings, interceptors, callbackLogger, tracker, recorder,
                            )
                        } else {
                            val interceptors = (InterceptorRegistry.factory.value as (Any?) -> Any?).invoke(logger) as List<*>
                            val callbackLogger = manager.logger as Logger
                            wrapper = WrappingWindowCallback(
                                callback, decorView, screenName, settings, interceptors, callbackLogger, tracker,
                            )
                        }
                        // The wrapper is recorded in the map before it is installed, and that
                        // entry is what later calls check to skip this window.
                        wrapped[window] = wrapper
                        window.callback = wrapper
                        logger.debug("Wrapped window callback for $screenName")
                    } else {
                        logger.debug("Unable to get Activity from window context, skipping window")
                    }
                }
                Unit
            }
            22 -> {
                val scope = arg as ListScope
                ListScope.itemDefault(scope, null, ListSections.header, 3)
                // Rows are read from the state at call time. An empty list yields only the header
                // and footer items.
                val rows = (first as StateValue).value as List<*>
                val actions = second as ItemActions
                val count = rows.size
                val keyFactory = IndexedKeyLambda(rows, 10)
                val rowContent = RowContent(rows, actions, 0)
                val content = ComposableBlock(rowContent, true, 2039820996)
                val impl = scope as ListScopeImpl
                // Adds one item per row, keyed by IndexedKeyLambda over the rows, with RowContent
                // over the rows and actions as the composable content.
                impl.items(count, null, keyFactory, content)
                ListScope.itemDefault(impl, null, ListSections.footer, 3)
                Unit
            }
            23 -> {
                val start = arg as StartScope
                val service = first as AppService
                // The AppService factory is a MergedFactoryLambda with index 15 that captures the
                // service instance.
                val serviceFactory = MergedFactoryLambda(15, service)
                val registry = start.registry
                DefinitionRegistry.register(registry, AppService::class, FactoryDefinition(serviceFactory))
                val context = second as Context
                // DensitySource, ScreenInfoSource and Context each get a ContextFactory over the
                // captured context, told apart only by indices 0, 1 and 2.
                val densityFactory = ContextFactory(context, 0)
                val sharedRegistry = start.registry
                DefinitionRegistry.register(sharedRegistry, DensitySource::class, FactoryDefinition(densityFactory))
                val screenFactory = ContextFactory(context, 1)
                DefinitionRegistry.register(sharedRegistry, ScreenInfoSource::class, FactoryDefinition(screenFactory))
                val contextFactory = ContextFactory(context, 2)
                DefinitionRegistry.register(sharedRegistry, Context::class, FactoryDefinition(contextFactory))
                Unit
            }
            24 -> {
                val cause = arg as Throwable?
                val completer = first as Completer
                // A null cause means normal completion, so the completer is set with the deferred
                // result's completed value.
                if (cause != null) {
                    // On cancellation attemptedSetting is always set. tag, future and
                    // cancellationFuture are cleared only when a future exists and its delegate's
                    // cancel returns true.
                    if (cause is CancellationException) {
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        // Any throwable other than CancellationException is passed to the
                        // completer as its exception.
                        completer.setException(cause)
                    }
                } else {
                    completer.set((second as DeferredResult).completedValue())
                }
                Unit
            }
            25 -> {
                val event = arg as MotionEvent
                val filter = second as PointerFilter
                // actionMasked 0 is MotionEvent.ACTION_DOWN. Only on a down event does the
                // handler's Boolean result set dispatchState.
                if (event.actionMasked == 0) {
                    (first as TouchState).dispatchState = if (filter.touchHandler().invoke(event) as Boolean) {
                        DispatchState.Dispatching
                    } else {
                        DispatchState.NotDispatching
                    }
                } else {
                    // For later events the handler still runs, but its result is ignored.
                    filter.touchHandler().invoke(event)
                }
                Unit
            }
            26 -> {
                // compareAndSet lets only the first call offer Unit to the sender; every later
                // call returns without sending.
                if ((first as AtomicBoolean).compareAndSet(false, true)) {
                    (second as SignalSender).offer(Unit)
                }
                Unit
            }
            27 -> {
                val coordinates = arg as Coordinates
                val direction = first as EdgeDirection
                val extents = second as EdgeExtents
                val horizontal = direction.horizontal
                val vertical = direction.vertical
                // Keep the largest width (horizontal edges) or height (vertical edges) seen so far.
                if (horizontal == -1.0f && vertical == 0.0f) {
                    // size() packs the width in its high 32 bits and the height in its low 32
                    // bits. For a 300 by 50 size with direction (1, 0), end rises to 300 if it
                    // held less.
                    val width = (coordinates.size() shr 32).toInt()
                    val start: IntValue = extents.start
                    if ((start.value as Number).toInt() < width) {
                        start.value = width
                    }
                } else if (horizontal == 1.0f && vertical == 0.0f) {
                    val width = (coordinates.size() shr 32).toInt()
                    val end: IntValue = extents.end
                    if ((end.value as Number).toInt() < width) {
                        end.value = width
                    }
                } else if (vertical == -1.0f) {
                    val height = (coordinates.size() and 0xffffffffL).toInt()
                    val top: IntValue = extents.top
                    if ((top.value as Number).toInt() < height) {
                        top.value = height
                    }
                } else if (vertical == 1.0f) {
                    val height = (coordinates.size() and 0xffffffffL).toInt()
                    val bottom: IntValue = extents.bottom
                    if ((bottom.value as Number).toInt() < height) {
                        bottom.value = height
                    }
                }
                Unit
            }
            28 -> {
                (arg as Placer).place(first as PlacedItem, 0, 0, (second as ZIndexNode).zIndexState.floatValue())
                Unit
            }
            else -> {
                (arg as Placer).place(first as PlacedItem, 0, 0, (second as ZIndexModifier).zIndex)
                // Returns Unit after placing the item at 0,0 with the ZIndexModifier's fixed
                // zIndex.
                Unit
            }
        }
    }
}
