/*
 * Packs many unrelated one-argument callbacks into one lambda class. Three captured values
 * (target, extra, source) and caseIndex select the behavior, and invoke casts both its argument
 * and the captured values to the types that branch needs. The branches cover drawing a hosted
 * Android view, drag-and-drop and focus traversal visitors, click modifiers, element previews,
 * lazy list items, WebView creation, text shrinking, padding placement, painter states,
 * isolation-ordered dispatch, tap pass-through, transition origins and scoped node drawing.
 * Captured values that do not match their caseIndex fail at the first cast. A branch returns Unit
 * unless it produces a value for its caller.
 */
@file:Suppress("UNCHECKED_CAST")

package app.insets

import actions.ButtonTapListener
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import animation.EnterExitState
import animation.EnterTransition
import animation.ExitTransition
import animation.Transition
import box.ConstraintsScope
import box.ConstraintsScopeImpl
import buttons.ButtonItemContent
import buttons.ColorConfiguration
import app.capture.Capture
import clicks.ClickConfig
import com.seldevel.ViewElement

import coroutines.CoroutineBuilders
import dispatch.DispatchChannel
import dispatch.DispatchJob
import dispatch.DispatchQueue
import dispatch.IsolationUpdate
import dispatch.SimpleActionDispatcher
import dragdrop.DragAndDropManager
import dragdrop.DragAndDropNode
import androidx.compose.ui.graphics.drawscope.DrawScope
import effects.EffectDisposal
import errors.UnmatchedBranchException
import events.EventType
import experience.ExperienceRenderer
import focus.FocusOwner
import focus.FocusTarget
import foundation.DrawLambda
import geometry.Offset
import graphics.CanvasConversions
import graphics.Color
import graphics.TransformOrigin
import handlers.ActionHandlers
import image.ErrorState
import image.LoadingState
import image.PainterState
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import keys.ListItemKeys
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layers.GraphicsLayer
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import layout.PlacementScope
import app.quavevia.continuation.LazyListScope
import lazylist.LazyListScopeImpl
import model.Component
import model.TextSpan
import node.DrawModifierNode
import app.navigation9.FragmentHost
import node.LayoutNodeDrawScope
import node.Nodes
import node.TraversableNode
import node.TraversalResult
import ordering.Ordering
import overlay.OverlayHost
import padding.PaddingNode
import androidx.compose.ui.graphics.painter.Painter
import registry.StateRegistry
import render.ElementRenderer
import request.NullRequestDataException
import androidx.compose.runtime.MutableState
import runtime.State
import semantics.Role
import app.style.ComponentStyle
import targets.TapTarget
import text.TextLayoutResult
import app.text.TextStyle
import textunit.TextUnitMath
import app.ui.paywall.PaywallColors
import transfer.DropEvent
import androidx.compose.ui.Modifier
import unit.TextUnits

class DispatchLambda(
    val target: Any?,
    val extra: Any?,
    val source: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds case 0. The arguments are reordered so that view lands in extra and layoutNode in
     * source, where branch 0 reads them.
     */
    constructor(hostView: InsetsHostView, layoutNode: FragmentHost, view: InsetsHostView) :
        this(hostView, view, layoutNode, 0)

    /**
     * Builds case 5: the focus-search visitor.
     */
    constructor(focusTarget: FocusTarget, focusOwner: FocusOwner, onFound: Function1<*, *>) :
        this(focusTarget, focusOwner, onFound, 5)

    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val drawScope = p0 as DrawScope
                val holder: ColorValue = target as InsetsHostView
                val root = source as FragmentHost
                val view = extra as InsetsHostView
                // Draws the hosted view through the root owner onto this draw pass's native
                // canvas, but only while the view is not GONE.
                val canvas = drawScope.drawContext.canvas
                if (holder.view.visibility != View.GONE) {
                    // The hosted view may only draw itself while this flag is set.
                    holder.isDrawing = true
                    val owner: Owner? = root.owner
                    // When the owner is missing or is not an AndroidComposeView, nothing is drawn,
                    // but the drawing flag is still set and then cleared.
                    val androidComposeView = owner as? AndroidComposeView
                    androidComposeView?.drawAndroidView(view, CanvasConversions.nativeCanvas(canvas))
                    holder.isDrawing = false
                }
                Unit
            }
            1 -> {
                // A traversal visitor for drop targets. The first node that the manager lists as
                // interested, and that passes the check against the drop event, is stored in the
                // ObjectRef, and the traversal stops there.
                val traversable = p0 as TraversableNode
                val focusNode = traversable as DragAndDropNode
                val manager = Nodes.requireOwner(extra as DragAndDropNode).dragAndDropManager as DragAndDropManager
                if (manager.interestedNodes.contains(focusNode) &&
                    com.bumptech.glide.h_2.l(focusNode, com.bumptech.glide.i_2.H(source as DropEvent))
                ) {
                    (target as Ref.ObjectRef<Any?>).element = traversable
                    TraversalResult.CancelTraversal
                } else {
                    // A node that does not qualify lets the traversal go on to the next node.
                    TraversalResult.ContinueTraversal
                }
            }
            2 -> {
                val modifier = p0 as Modifier
                // Looks up the actions for the target component's id. The label comes from the
                // source component and tags the reported tap and long-press events.
                val id: UUID = (target as Component).id
                val config = extra as ClickConfig
                val label: String = (source as Component).label
                val actionsById = config.actionsById
                val experience = config.experience
                val actions = actionsById[id] as List<*>?
                var clickModifier: Modifier = Modifier
                // With no actions, or an empty list, clickModifier stays the empty Modifier, so
                // the incoming modifier is returned unchanged.
                if (actions != null && !actions.isEmpty()) {
                    // Wraps the empty modifier with the interaction source, indication, enabled
                    // flag, role, and the long-press and tap handlers built from the same actions.
                    clickModifier = androidx.compose.foundation.b_2.d(
                        clickModifier,
                        config.interactionSource,
                        config.indication,
                        config.enabled,
                        Role(config.role),
                        ActionHandlers.longPressHandler(actions, experience, EventType.BUTTON_LONG_PRESSED, label),
                        ActionHandlers.tapHandler(actions, experience, EventType.BUTTON_TAPPED, label),
                        424,
                    )
                }
                modifier.then(clickModifier)
            }
            3 -> {
                val drawScope = p0 as DrawScope
                val colors = source as PaywallColors
                val layout = extra as ConstraintsScope
                val capture = target as Capture
                // Scales the captured element so that its longer side fills the matching max
                // constraint. Square elements use the height.
                val element: ViewElement = capture.element
                val available: Float
                val extent: Int
                if (element.width > element.height) {
                    available = (layout as ConstraintsScopeImpl).maxWidth
                    extent = element.width
                } else {
                    available = (layout as ConstraintsScopeImpl).maxHeight
                    extent = element.height
                }
                // Example: an element 200 wide and 100 tall with maxWidth 400 gives scale 400 /
                // 200 = 2.
                val scale = available / extent
                // Draws the element once using the highlight color at 10% alpha and once using the
                // full highlight color.
                ElementRenderer.drawViewElement(
                    drawScope,
                    capture.element,
                    scale,
                    Color.withAlpha(0.1f, (colors.highlight.value as Color).value),
                    (colors.highlight.value as Color).value,
                )
                Unit
            }
            4 -> {
                val listScope = p0 as LazyListScope
                val datamodel = target as List<*>
                val colorConfiguration = extra as ColorConfiguration
                val onButtonTapped = source as ButtonTapListener
                // Emits one lazy item per list entry, so an empty list emits none. Keys and
                // content types come from ListItemKeys in modes 1 and 2 over the same list.
                val count = datamodel.size
                val keys = ListItemKeys(datamodel, 1)
                val contentTypes = ListItemKeys(datamodel, 2)
                val content = ButtonItemContent(datamodel, colorConfiguration, onButtonTapped, 0)
                // Wraps the button item content in a ComposableLambda so that it can serve as the
                // itemContent of each row.
                val itemContent = ComposableLambda(content, true, 802480018)
                (listScope as LazyListScopeImpl).items(count, keys, contentTypes, itemContent)
                Unit
            }
            5 -> {
                // A focus-search visitor. Reaching the starting target returns false without
                // calling onFound. Reaching the root throws. Any other node returns the result of
                // onFound.
                val focusTarget = p0 as FocusTarget
                val found: Boolean
                // This check comes before the root check, so when the starting target is the root
                // itself the visitor returns false instead of throwing.
                if (focusTarget == target as FocusTarget) {
                    found = false
                } else {
                    if (focusTarget == (extra as FocusOwner).rootFocusNode) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    val onFound = source as Function1<Any?, Any?>
                    found = onFound.invoke(focusTarget) as Boolean
                }
                found
            }
            6 -> {
                // A factory that builds the WebView. It turns off nested scrolling and its role as
                // a scroll container, then enables JavaScript and media playback without a user
                // gesture.
                val context = p0 as Context
                val webView = WebView(context)
                val webViewLayoutParams = target as FrameLayout.LayoutParams
                val webChromeClient = extra as WebChromeClient
                webView.setNestedScrollingEnabled(false)
                webView.setScrollContainer(false)
                try {
                    val settings = webView.settings
                    settings.javaScriptEnabled = true
                    settings.mediaPlaybackRequiresUserGesture = false
                } catch (e: NoSuchMethodError) {
                }
                webView.layoutParams = webViewLayoutParams
                webView.webChromeClient = webChromeClient
                (source as MutableState<Any?>).value = webView
                webView
            }
            7 -> {
                // Handles a text layout result. A single line that is ellipsized shrinks the style
                // and every span by 10%. Otherwise the state in source is set to true.
                val layoutResult = p0 as TextLayoutResult
                val overflowed = source as MutableState<Any?>
                val textStyle = target as MutableState<Any?>
                if (layoutResult.multiParagraph.lineCount == 1) {
                    if (layoutResult.isLineEllipsized(0)) {
                        // Shrink the text by 10% while the single line is still ellipsized.
                        val style = textStyle.value as TextStyle
                        val fontSize = (textStyle.value as TextStyle).spanStyle.fontSize
                        TextUnitMath.checkArithmetic(fontSize)
                        textStyle.value = TextStyle.copyDefault(
                            style,
                            0L,
                            TextUnitMath.pack(TextUnits.value(fontSize) * 0.9f, 0xff00000000L and fontSize),
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            16777213,
                        )
                        val spansState = extra as MutableState<Any?>
                        val spans = spansState.value as List<TextSpan>
                        spansState.value = spans.map { span ->
                            val size = span.style.fontSize
                            // Span sizes are scaled by the same 0.9. Spans with no size keep a
                            // null size.
                            val scaled = if (size != null) size.toDouble() * 0.9f else null
                            TextSpan.copyWithStyle(span, ComponentStyle.copyDefault(span.style, null, scaled, 66060287))
                        }
                    } else {
                        overflowed.value = true
                    }
                } else {
                    // More than one line also sets the source state to true without shrinking
                    // anything.
                    overflowed.value = true
                }
                Unit
            }
            8 -> {
                val placementScope = p0 as PlacementScope
                val placeable = target as Placeable
                val padding = (extra as PaddingNode).padding
                // Places the child offset by the start padding, resolved for the measure scope's
                // layout direction, and by the top padding, both rounded to pixels, at zIndex 0.
                placementScope.place(
                    placeable,
                    placementScope.roundToPx(padding.start((source as MeasureScope).layoutDirection)),
                    placementScope.roundToPx(padding.top),
                    0.0f,
                )
                Unit
            }
            9 -> {
                // Rewrites a painter state. A loading state takes the placeholder. An error caused
                // by NullRequestDataException takes the fallback painter, and any other error
                // takes the error painter. A null painter leaves the state unchanged.
                var state = p0 as PainterState?
                if (state is LoadingState) {
                    val placeholder = target as Painter?
                    state = if (placeholder != null) LoadingState(placeholder) else state
                } else if (state is ErrorState) {
                    val result = state.result
                    if (result.throwable is NullRequestDataException) {
                        val fallback = extra as Painter?
                        if (fallback != null) {
                            state = ErrorState(fallback, result)
                        }
                    } else {
                        val errorPainter = source as Painter?
                        if (errorPainter != null) {
                            state = ErrorState(errorPainter, result)
                        }
                    }
                }
                // Other states and a null state pass through unchanged.
                state
            }
            10 -> {
                val channelResult = target as DispatchChannel
                val currentId = channelResult.currentIsolationId()
                val dispatchedWith = extra as SimpleActionDispatcher
                // Raises the channel's pending isolation only when its current id orders below the
                // dispatcher's id. Otherwise it goes straight to launching.
                if (Ordering.compare(currentId, dispatchedWith.isolationId) < 0) {
                    val isolationId = dispatchedWith.isolationId
                    val pending = channelResult.pendingIsolation as AtomicReference<Any?>
                    val update = IsolationUpdate(isolationId)
                    // Lock-free update. The inner loop retries compareAndSet while the reference
                    // still holds the value that was read. The outer loop rereads and recomputes
                    // once another thread has changed it.
                    retry@ while (true) {
                        val current = pending.get()
                        val next = update.invoke(current)
                        do {
                            if (pending.compareAndSet(current, next)) {
                                break@retry
                            }
                        } while (pending.get() === current)
                    }
                }
                // The job over the source queue is launched on every call, whether or not the
                // isolation was raised.
                CoroutineBuilders.launch(channelResult, null, null, DispatchJob(source as DispatchQueue, null, 1), 3)
                Unit
            }
            11 -> {
                // An Offset packs x in its upper 32 bits and y in its lower 32 bits as float bits.
                // The tap offset is added to the start position one axis at a time.
                val tapOffset = (p0 as Offset).packedValue
                val startPosition: State<Any?> = source as MutableState<Any?>
                val dropTarget = target as TapTarget
                if (dropTarget.passThroughTaps) {
                    val tapX = Float.fromBits((tapOffset shr 32).toInt())
                    val x = Float.fromBits(((startPosition.value as Offset).packedValue shr 32).toInt()) + tapX
                    val tapY = Float.fromBits((tapOffset and 0xffffffffL).toInt())
                    val y = Float.fromBits(((startPosition.value as Offset).packedValue and 0xffffffffL).toInt()) + tapY
                    // Example: start (10, 20) plus tap (5, 5) repacks to location (15, 25).
                    val location = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    val renderer = extra as ExperienceRenderer
                    val container = (renderer.session.scope.overlay as OverlayHost).rootView.get() as ViewGroup?
                    if (container != null) {
                        val now = System.currentTimeMillis()
                        val xBits = (location shr 32).toInt()
                        val locationX = Float.fromBits(xBits)
                        val yBits = (location and 0xffffffffL).toInt()
                        // The down and up events share one timestamp and position, forming a
                        // single synthetic tap on the overlay root. Both are recycled after
                        // dispatch.
                        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, locationX, Float.fromBits(yBits), 0)
                        val up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, Float.fromBits(xBits), Float.fromBits(yBits), 0)
                        container.dispatchTouchEvent(down)
                        container.dispatchTouchEvent(up)
                        down.recycle()
                        up.recycle()
                    }
                }
                // The target's own tap actions run on every call, whether or not the tap was
                // passed through.
                ActionHandlers.tapHandler(dropTarget.actions, dropTarget.experience, EventType.TARGET_TAPPED, "Target Rectangle").invoke()
                Unit
            }
            12 -> {
                val registry = target as StateRegistry
                val transition = source as Transition
                // Returns an EffectDisposal that holds the registry, the extra value and the
                // transition, with mode 4.
                EffectDisposal(registry, extra, transition, 4)
            }
            13 -> {
                val state = p0 as EnterExitState
                val enter = extra as EnterTransition
                val exit = source as ExitTransition
                // Chooses a transform origin by state. Ordinal 0 prefers the enter scale's origin,
                // then the exit's. Ordinal 1 uses the captured target as is. Ordinal 2 prefers the
                // exit scale's origin, then the enter's. Any other ordinal throws.
                val ordinal = state.ordinal
                var origin: TransformOrigin? = null
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw UnmatchedBranchException(0)
                        }
                        val exitScale = exit.data.scale
                        if (exitScale != null) {
                            origin = TransformOrigin(exitScale.transformOrigin)
                        } else {
                            val enterScale = enter.data.scale
                            if (enterScale != null) {
                                origin = TransformOrigin(enterScale.transformOrigin)
                            }
                        }
                    } else {
                        origin = target as TransformOrigin?
                    }
                } else {
                    val enterScale = enter.data.scale
                    if (enterScale != null) {
                        origin = TransformOrigin(enterScale.transformOrigin)
                    } else {
                        val exitScale = exit.data.scale
                        if (exitScale != null) {
                            origin = TransformOrigin(exitScale.transformOrigin)
                        }
                    }
                }
                // When no origin was found, including a null target for ordinal 1, the result is
                // the center origin.
                val packed = if (origin != null) origin.packedValue else TransformOrigin.Center
                TransformOrigin(packed)
            }
            else -> {
                val drawScope = p0 as DrawScope
                // Draws a modifier node through the shared node draw scope. It makes extra the
                // current draw node and points the scope's draw context at this pass's density,
                // direction, canvas, size and layer.
                val nodeScope = target as LayoutNodeDrawScope
                val canvasScope = nodeScope.canvasDrawScope
                val previousNode = nodeScope.drawNode
                nodeScope.drawNode = extra as DrawModifierNode
                try {
                    val density = drawScope.drawContext.density
                    val layoutDirection = drawScope.drawContext.layoutDirection
                    val canvas = drawScope.drawContext.canvas
                    val size = drawScope.drawContext.size
                    val graphicsLayer = drawScope.drawContext.graphicsLayer as GraphicsLayer?
                    val block = source as DrawLambda
                    // The previous context values are saved first so that the shared scope can be
                    // put back exactly after this nested draw.
                    val previousDensity = canvasScope.drawContext.density
                    val previousLayoutDirection = canvasScope.drawContext.layoutDirection
                    val previousCanvas = canvasScope.drawContext.canvas
                    val previousSize = canvasScope.drawContext.size
                    val drawContext = canvasScope.drawContext
                    val previousLayer = drawContext.graphicsLayer as GraphicsLayer?
                    drawContext.density = density
                    drawContext.layoutDirection = layoutDirection
                    drawContext.canvas = canvas
                    drawContext.size = size
                    drawContext.graphicsLayer = graphicsLayer
                    // The canvas is saved and restored around the block, so any transforms or
                    // clips the block applies do not leak into later drawing.
                    canvas.save()
                    try {
                        block.invoke(nodeScope)
                    } finally {
                        canvas.restore()
                        val restoredContext = canvasScope.drawContext
                        restoredContext.density = previousDensity
                        restoredContext.layoutDirection = previousLayoutDirection
                        restoredContext.canvas = previousCanvas
                        restoredContext.size = previousSize
                        restoredContext.graphicsLayer = previousLayer
                    }
                } finally {
                    nodeScope.drawNode = previousNode
                }
                Unit
            }
        }
    }
}
