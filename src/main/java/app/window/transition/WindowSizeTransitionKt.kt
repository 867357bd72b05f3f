/*
 * Lays out one window pane as a box node and wraps its content in PaneAnimations.Animated, with
 * enter and exit transitions chosen by a TransitionType. AnimatedPane reads the theme, density and
 * pane state from composition locals. It sets the padding by whether PaneSettings has a positive
 * ratio and maps the settings' horizontal and vertical positions to a PaneAlignment. Edge-sliding
 * panes get a remembered drag state, which TransitionLambda updates from the packed size and
 * OffsetLambda reads. The restart group and the node must be closed in nested order, and the
 * restart scope re-runs the call through a kind-0 ContentLambda.
 */
package app.window.transition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import app.store.ComposeHelpers

import app.functions.d0_2
import app.functions.u_2
import app.interop.t0_2
import app.interop.z1_2
import app.task.PaneContentLambda
import app.task.PaneLocals
import app.task.PaneState
import android.content.res.Configuration
import androidx.glance.appwidget.protobuf.a1_2
import app.functions2.s2_2
import g0.f2_2
import g0.p_2
import g0.t_2
import g0.z0_2
import gk.WindowInfo
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import app.store.y_2
import ix.ExhaustiveError
import app.style.HorizontalPosition
import app.style.PaneSettings
import app.style.VerticalPosition
import utils.PaneAnimations
import unnamed.DensityLambda
import wq.w_2
import x.h0_2
import x.m0_2
import x.n0_2
import x2.p0_2
import x2.z_2
import y.r1_2
import y1.o_2

/**
 * WindowSpecProvider returns these widths. Kind 5 maps the three width classes to the first three
 * values, and kind 4 maps the two larger max-width classes to the last two.
 */
@JvmField val compactWidth: Float = 400f
@JvmField val mediumWidth: Float = 480f
@JvmField val expandedWidth: Float = 560f
@JvmField val largeWidth: Float = 800f
@JvmField val extraLargeWidth: Float = 900f

fun AnimatedPane(
    modifier: PaneSettings?,
    content: ComposableLambda,
    windowInfo: WindowInfo,
    transition: TransitionType,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    // This key must pair with endRestartGroup at the end, and the node opened below must be closed
    // with endNode before that.
    composerImpl.startRestartGroup(-786172251)
    val isDarkTheme = u_2.n(composerImpl)
    val density = composerImpl.consume(z1_2.h) as Density
    val paneState = composerImpl.consume(PaneLocals.LocalPaneState) as PaneState
    val collapsed = paneState.isCollapsed()
    val insetsPadding: z0_2 = g0.c_2.j(windowInfo.insets, composerImpl)
    // These two derived states wrap WindowSpecProvider kinds 5 (class width) and 4 (maximum
    // width). They are handed to PaneContentLambda and are not read here.
    val widthState: y_2 = ComposeHelpers.derivedStateOf(WindowSpecProvider(windowInfo, 5))
    val maxWidthState: y_2 = ComposeHelpers.derivedStateOf(WindowSpecProvider(windowInfo, 4))
    // Missing settings or a ratio of 0 or less counts as no ratio. For example, null settings give
    // -1.0, so hasValidRatio is false.
    val ratio: Double = modifier?.ratio ?: -1.0
    val hasValidRatio = ratio > 0.0
    // The replace group brackets the Configuration read, which happens in only one branch, so the
    // slot layout stays consistent between the two branches.
    composerImpl.startReplaceGroup(-1438470218)
    // With a ratio, both axes use 12. Without one, the horizontal padding is 5% of screenWidthDp
    // (400 gives 20) and the vertical padding is 24.
    val paddingHorizontal: Float = if (hasValidRatio) {
        12f
    } else {
        ((composerImpl.consume(t0_2.a) as Configuration).screenWidthDp * 0.05).toFloat()
    }
    composerImpl.endReplaceGroup()
    val paddingVertical: Float = if (hasValidRatio) 12f else 24f
    // The values from density.s0 go to SlideOffset, while the unconverted values pad the box.
    val paddingHorizontalPx = density.s0(paddingHorizontal)
    val paddingVerticalPx = density.s0(paddingVertical)
    val paddedModifier: Modifier = g0.c_2.D(g0.c_2.B(f2_2.c, insetsPadding), paddingHorizontal, paddingVertical)

    // Box layout node
    val measurePolicy: p0_2 = p_2.d(Alignment.TopStart, false)
    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
    val materialized: Modifier = composerImpl.materialize(paddedModifier)
    val constructor = ComposeUiNode.Constructor
    // The order matters: start the reusable node, then create it on insert or reuse it otherwise,
    // then set the measure policy, locals, key hash and modifier, and finally call endNode after
    // the content.
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(constructor)
    } else {
        composerImpl.useNode()
    }
    ComposeHelpers.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
    ComposeHelpers.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The key hash is written only on insert or when the remembered value differs from it.
    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
        d0_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    ComposeHelpers.set(composerImpl, materialized, ComposeUiNode.SetModifier)

    val horizontal = modifier?.horizontalAlignment ?: HorizontalPosition.CENTER
    // Horizontal ordinal 1 defers to the vertical position and yields TOP, CENTER or BOTTOM.
    // Ordinals 0 and 2 give LEADING and TRAILING whatever the vertical position is.
    val alignment: PaneAlignment = when (horizontal.ordinal) {
        0 -> PaneAlignment.LEADING
        1 -> {
            val vertical = modifier?.verticalAlignment ?: VerticalPosition.CENTER
            when (vertical.ordinal) {
                0 -> PaneAlignment.TOP
                1 -> PaneAlignment.CENTER
                2 -> PaneAlignment.BOTTOM
                else -> throw ExhaustiveError(0)
            }
        }
        2 -> PaneAlignment.TRAILING
        else -> throw ExhaustiveError(0)
    }

    // A draggable state is only needed when the pane slides in from an edge.
    var remembered: Any? = composerImpl.rememberedValue()
    val empty: h1.e_2 = Composer.Empty
    // The state is created only while the slot is Empty, so later changes to the transition or the
    // alignment neither rebuild nor clear it.
    if (remembered == empty) {
        if (transition == TransitionType.SLIDE && alignment != PaneAlignment.CENTER) {
            val positionalThreshold = PaneFunctions.positionalThreshold
            val velocityThreshold = DensityLambda(16, density)
            val snapSpec: r1_2 = y.c_2.y(0, 0, null, 7)
            val decaySpec = y.r_2(w_2(density))
            val confirmValueChange = a3.p_2(27, paneState)
            val draggableState = c0.w_2(confirmValueChange)
            draggableState.b = positionalThreshold
            draggableState.c = velocityThreshold
            draggableState.d = snapSpec
            draggableState.e = decaySpec
            remembered = draggableState
        } else {
            // Null is remembered too, so the slot is no longer Empty, and the null later skips
            // both offset modifiers and TransitionLambda's work.
            remembered = null
        }
        composerImpl.updateRememberedValue(remembered)
    }
    val layoutState = remembered as c0.w_2?

    val contentAlignment: Alignment = a1_2.W(modifier)
    val boxScope = t_2.a
    var offsetModifier: Modifier = o_2.b
    val alignedModifier: Modifier = boxScope.a(offsetModifier, contentAlignment)
    val collapsedBoxed: Any = collapsed
    val stateChanged = composerImpl.changed(layoutState)
    // The non-short-circuit `or` runs all three changed() calls on every composition, keeping the
    // slot sequence stable. A change to any of the three rebuilds the callback with the current
    // collapse flag.
    val invalid = composerImpl.changed(collapsedBoxed) or stateChanged or composerImpl.changed(alignment)
    var onSizeChanged: Any? = composerImpl.rememberedValue()
    if (invalid || onSizeChanged == empty) {
        onSizeChanged = TransitionLambda(layoutState, collapsed, alignment, 0)
        composerImpl.updateRememberedValue(onSizeChanged)
    }
    @Suppress("UNCHECKED_CAST")
    val sizedModifier: Modifier = z_2.o(alignedModifier, onSizeChanged as (x3.l) -> Unit)
    // Leading and trailing panes use OffsetLambda kind 0 (high word) on the horizontal axis. Top
    // and bottom use kind 1 (low word) on the vertical axis. CENTER, or a null state, keeps o_2.b.
    if (layoutState != null && (alignment == PaneAlignment.LEADING || alignment == PaneAlignment.TRAILING)) {
        offsetModifier = c0.m.f(g0.c_2.x(offsetModifier, OffsetLambda(layoutState, 0)), layoutState, s2_2.Horizontal)
    } else if (layoutState != null && (alignment == PaneAlignment.TOP || alignment == PaneAlignment.BOTTOM)) {
        offsetModifier = c0.m.f(g0.c_2.x(offsetModifier, OffsetLambda(layoutState, 1)), layoutState, s2_2.Vertical)
    }
    val paneModifier: Modifier = sizedModifier.j(offsetModifier)

    // Ordinal 0 uses the fixed f_2.C and f_2.D. Ordinal 1 slides with a first spec argument of
    // 1000 for entering and 300 for exiting. CENTER also chains h0_2.c or h0_2.d with the same
    // spec values.
    val enter: m0_2 = when (transition.ordinal) {
        0 -> com.bumptech.glide.f_2.C()
        1 -> {
            val spec: r1_2 = y.c_2.y(1000, 0, null, 6)
            var slideIn: m0_2 = h0_2.j(SlideOffset(alignment, paddingHorizontalPx, paddingVerticalPx, 0), spec)
            if (alignment == PaneAlignment.CENTER) {
                slideIn = slideIn.a(h0_2.c(y.c_2.y(1000, 0, null, 6), 2))
            }
            slideIn
        }
        else -> throw ExhaustiveError(0)
    }
    val exit: n0_2 = when (transition.ordinal) {
        0 -> com.bumptech.glide.f_2.D()
        1 -> {
            val spec: r1_2 = y.c_2.y(300, 0, null, 6)
            var slideOut: n0_2 = h0_2.l(SlideOffset(alignment, paddingHorizontalPx, paddingVerticalPx, 1), spec)
            if (alignment == PaneAlignment.CENTER) {
                slideOut = slideOut.a(h0_2.d(y.c_2.y(300, 0, null, 6), 2))
            }
            slideOut
        }
        else -> throw ExhaustiveError(0)
    }
    // The mask 3072 pairs with the 3073 used by ContentLambda kind 1. The content lambda is keyed
    // -1776784999 and carries both width states, the settings, the theme, the content and changed.
    PaneAnimations.Animated(
        paneModifier,
        enter,
        exit,
        r1.d_2.b(
            composerImpl,
            -1776784999,
            PaneContentLambda(widthState, maxWidthState, modifier, isDarkTheme, content, changed)
        ),
        composerImpl,
        3072,
        0
    )
    composerImpl.endNode()
    // A null scope means nothing can restart this call, so it returns. Otherwise the scope re-runs
    // AnimatedPane with the same arguments, and changed gets its low bit set in ContentLambda.
    val scope: ScopeUpdateScope = composerImpl.endRestartGroup() ?: return
    scope.updateScope(ContentLambda(modifier, content, windowInfo, transition, changed, 0))
}
