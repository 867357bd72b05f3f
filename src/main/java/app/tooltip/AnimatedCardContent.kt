/*
 * Composes the body of an animated tooltip card as two nested UI nodes: an outer column carrying
 * the placement modifier built from the tooltip state, and an inner box carrying the card's size,
 * position-reporting, shadow, clip, background and border modifiers. The content lambda is then
 * invoked inside the box, with content padding from the style and extra padding on the pointer's
 * side. Each node is opened with startReusableNode and is created on first insertion or reused
 * afterwards. Its measure policy, composition locals, key hash and modifier are then set, and the
 * nodes are closed by endNode in reverse order.
 */
package app.tooltip

import app.functions.ComposeNodes
import app.functions.Foundation
import app.ui.draw.ColoredShadowPathDrawer
import c2.DrawModifiers
import app.ui2.StateReader
import app.ui2.TooltipPlacementModifier
import e2.Bounds
import f2.ShapePath
import g0.Arrangement
import g0.BoxLayout
import g0.ColumnLayout
import g0.Padding
import gk.TooltipAnimation
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import app.store.ComposerCompanion
import androidx.compose.runtime.MutableState
import o0.GenericShape

import u20.ColorHelper
import x.AnimatedVisibilityScope
import xr.StyleModifiers
import y.Transition
import androidx.compose.ui.Alignment
import y1.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

class AnimatedCardContent(
    private val cardConfig: CardConfig,
    private val targetBounds: Bounds?,
    private val x: MutableState<*>,
    private val pointer: TooltipPointer,
    private val animation: TooltipAnimation,
    private val transition: Transition,
    private val position: PointerPosition,
    private val cardSizeState: MutableState<*>,
    private val layoutState: MutableState<*>,
    private val path: ShapePath,
    private val content: ComposableLambda,
    flags: Int
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val config = cardConfig
        val pointerSize = config.pointerSize
        val stateHolder = x
        // The cast requires the state to hold a TooltipState; any other value throws
        // ClassCastException before any node is emitted.
        val tooltipState = stateHolder.value as TooltipState
        val placement = TooltipPlacementModifier(tooltipState, config, animation, pointer, targetBounds, transition)
        val modifier = Modifier
        val placedModifier = ComposedModifier.composed(modifier, placement)

        // Outer column node
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        // The node building below calls Composer members directly, so composer must be that
        // type.
        val composerImpl = composer as Composer
        val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = ComposedModifier.materialize(composer, placedModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Each startReusableNode here must be paired with an endNode. On first composition a new
        // node is created, and on recomposition the existing one is reused.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val measurePolicySetter = ComposeUiNode.SetMeasurePolicy
        ComposeHelpers.setNodeValue(composer, columnPolicy, measurePolicySetter)
        val localsSetter = ComposeUiNode.SetResolvedCompositionLocals
        ComposeHelpers.setNodeValue(composer, columnLocals, localsSetter)
        val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when the node is new or the remembered value differs, so an
        // unchanged hash causes no node update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            ComposeNodes.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, keyHashSetter)
        }
        val modifierSetter = ComposeUiNode.SetModifier
        ComposeHelpers.setNodeValue(composer, columnModifier, modifierSetter)

        val style = config.style
        val noTarget = targetBounds == null
        val pointerPosition = position
        val pointerOffset = pointerPosition.offset()
        val sizedModifier = ComposedModifier.composed(modifier, CardSizeModifier(animation, pointerOffset, style, noTarget, pointer))
        val shadowStyle = config.style
        val layout = layoutState
        // The StateReader is remembered and rebuilt only when layoutState is a different instance,
        // so ComposedShadowModifier receives the same reader across recompositions.
        val layoutChanged = composerImpl.changed(layout)
        var layoutReader = composerImpl.rememberedValue()
        if (layoutChanged || layoutReader === ComposerCompanion.Empty) {
            layoutReader = StateReader(layout, 6)
            composerImpl.updateRememberedValue(layoutReader)
        }
        val readLayout = layoutReader as Function0<*>
        val shadowModifier = ComposedModifier.composed(
            sizedModifier,
            ComposedShadowModifier(cardSizeState, shadowStyle, pointerPosition, pointer, stateHolder, readLayout)
        )
        val isDark = Foundation.isDarkTheme(composer)
        val shadow = style?.shadow
        val shapePath: ShapePath
        val shadowDrawModifier: Modifier
        // With a shadow, its color is resolved for the current theme, and the color, radius and
        // x/y offsets are passed as floats to a path drawer placed behind the content. Without a
        // shadow, the modifier is the bare Modifier.
        if (shadow != null) {
            val shadowColor = ColorHelper.toColor(shadow.color, isDark)
            val radius = shadow.radius.toFloat()
            val offsetX = shadow.x.toFloat()
            val offsetY = shadow.y.toFloat()
            shapePath = path
            shadowDrawModifier = DrawModifiers.drawBehind(modifier, ColoredShadowPathDrawer(shadowColor, radius, offsetX, offsetY, shapePath))
        } else {
            shapePath = path
            shadowDrawModifier = modifier
        }
        // The chain order is the position callback, then the shadow drawer, then a clip to the
        // path shape, then the style background, with the dark-theme flag read again for the
        // background.
        val styledModifier = StyleModifiers.styleBackground(
            DrawModifiers.clip(shadowModifier.then(shadowDrawModifier), GenericShape(PathShapeBuilder(shapePath, 0))),
            style,
            Foundation.isDarkTheme(composer)
        )
        val isDarkForBorder = Foundation.isDarkTheme(composer)
        val borderWidth = style?.borderWidth
        val borderModifier: Modifier
        if (borderWidth != null) {
            // style is non-null here because borderWidth came from style?.borderWidth.
            val borderColor = style!!.borderColor
            // A border is added only when its width differs from zero by more than 1e-6, a border
            // color exists and the path is not empty. For example, width 2.0 gives a 2.0 border
            // plus 2.0 padding so the content sits inside the stroke, while width 0.0 adds
            // nothing.
            borderModifier = if (Math.abs(borderWidth - 0.0) > 1e-06 && borderColor != null && !shapePath.androidPath.isEmpty) {
                Padding.padding(
                    Foundation.border(
                        borderWidth.toFloat(),
                        ColorHelper.toColor(borderColor, isDarkForBorder),
                        GenericShape(PathShapeBuilder(shapePath, 1)),
                        modifier
                    ),
                    borderWidth.toFloat()
                )
            } else {
                modifier
            }
        } else {
            borderModifier = modifier
        }
        val boxModifier = styledModifier.then(borderModifier)

        // Inner box node holding the styled card
        val boxPolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
        val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
        val boxLocals = composerImpl.currentCompositionLocalMap
        val materializedBox = ComposedModifier.materialize(composer, boxModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeHelpers.setNodeValue(composer, boxPolicy, measurePolicySetter)
        ComposeHelpers.setNodeValue(composer, boxLocals, localsSetter)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            ComposeNodes.setKeyHash(boxKeyHash, composerImpl, boxKeyHash, keyHashSetter)
        }
        ComposeHelpers.setNodeValue(composer, materializedBox, modifierSetter)
        val contentPadding = androidx.glance.appwidget.protobuf.a1_2.f0(style)
        // Leave room for the pointer on the side it is drawn on
        val pointerPadding = when (pointer.position) {
            is PointerTop -> Padding.paddingValues(0.0f, pointerSize, 0.0f, 0.0f, 13)
            is PointerBottom -> Padding.paddingValues(0.0f, 0.0f, 0.0f, pointerSize, 7)
            is PointerStart -> Padding.paddingValues(pointerSize, 0.0f, 0.0f, 0.0f, 14)
            is PointerEnd -> Padding.paddingValues(0.0f, 0.0f, pointerSize, 0.0f, 11)
            is PointerNone -> Padding.symmetricPaddingValues(0.0f, 0.0f, 3)
            else -> throw NoWhenBranchMatchedException()
        }
        // The content receives the bare Modifier, the style-derived content padding and the
        // pointer padding, and is composed inside the box node.
        content.invoke(modifier, contentPadding, pointerPadding, true, composer, 27654)
        // The first endNode closes the inner box and the second closes the outer column, matching
        // the two startReusableNode calls.
        composerImpl.endNode()
        composerImpl.endNode()
    }
}
