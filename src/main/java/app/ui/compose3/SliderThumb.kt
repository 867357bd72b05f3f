/*
 * Draws a slider thumb as a centered 44 by 44 box node. Its inner circle is shown only when
 * enabled and animates between 14 and 20 while pressed or dragged. Changed bits for colors and
 * enabled decide whether the body runs. The box node is created on insertion and reused otherwise,
 * then given its measure policy, locals, key hash and modifier in that order.
 */
package app.ui.compose3

import app.animation.Formatter2
import app.animation.TweenSpecs
import app.drag.ContentLists
import app.foundation.Backgrounds
import app.functions.Collector
import app.task2.UiHelpers
import app.lambdas.ThumbRestartLambda
import app.layout.BoxLayouts
import app.layout.ModifierHelper
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.modifier.ModifierMaterializer
import androidx.compose.ui.node.ComposeUiNode
import app.shape.Shapes
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import app.unit.Dp
import app.favorites.SliderColors

/**
 * Circle diameter while the enabled thumb is pressed or dragged.
 */
val PressedThumbSize = 20f

/**
 * Circle diameter at rest.
 */
val ThumbSize = 14f

/**
 * Side of the outer box, also halved into ThumbRadius.
 */
val ThumbHeight = 44f

fun SliderThumb(
    modifier: Modifier?,
    interactionSource: Collector,
    colors: SliderColors,
    enabled: Boolean,
    composer: Composer?, i: Int) {
    var composerImpl: Composer = composer as Composer
    composerImpl.startRestartGroup(1281290512)
    // Bits 1 and 2 are always set. colors adds 256 when changed or 128 when unchanged, and enabled
    // adds 2048 or 1024.
    val changed = i or 6 or (if (composerImpl.changed(colors)) 256 else 128) or if (composerImpl.changed(enabled)) 2048 else 1024
    val changed3 = changed
    // Handed to the restart lambda: plain Modifier after the body runs, or the caller's modifier
    // when skipped.
    val restartModifier: Modifier?
    if (composerImpl.shouldExecute(changed3 and 1171 != 1170, changed3 and 1)) {
        val isDragged = ContentLists.collectIsDraggedAsState(interactionSource, composerImpl, 6)
        val isPressed = UiHelpers.collectIsPressedAsState(interactionSource, composerImpl, 6)

        // The thumb grows while it is dragged or pressed
        val pressedThumbSize = if (enabled && ((isDragged.value as Boolean) || (isPressed.value as Boolean))) PressedThumbSize else ThumbSize
        // Tweens over 150 ms, so pressing an enabled thumb grows it from 14 to 20 and releasing
        // shrinks it back.
        val thumbSizeState = Formatter2.animateDpAsState(pressedThumbSize, TweenSpecs.tween(
            150,
            0, null, 6
        ), "ScrubberThumbSize", composerImpl, 432, 8)


        val thumbModifier = Modifier
        val boxModifier = ModifierHelper.size(thumbModifier, ThumbHeight)
        var rememberBoxMeasurePolicy = BoxLayouts.boxMeasurePolicy(Alignment.Center, false)
        var hashCode = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
        val compositionLocalMap = composerImpl.currentCompositionLocalMap
        val rememberModifier = ModifierMaterializer.materialize(composerImpl, boxModifier)

        val updater = ComposeUiNode.nodeFactory
        composerImpl.startReusableNode()
        // A layout node is created only while inserting, and recomposition reuses the existing
        // one.
        if (composerImpl.inserting) {
            composerImpl.createNode(updater)
        } else {
            composerImpl.useNode()
        }

        ComposeHelpers.set(composerImpl, rememberBoxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.set(composerImpl, compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)

        ComposeHelpers.set(composerImpl, hashCode, ComposeUiNode.SetCompositeKeyHash)
        ComposeHelpers.reconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        ComposeHelpers.set(composerImpl, rememberModifier, ComposeUiNode.SetModifier)
        // Distinct group keys keep the two branches apart. A disabled thumb leaves the box empty,
        // with no circle drawn.
        if (enabled) {
            composerImpl.startReplaceGroup(618117540)
            BoxLayouts.Box(Backgrounds.background(ModifierHelper.size(thumbModifier, (thumbSizeState.value as Dp).value), colors.thumbColor, Shapes.circle), composerImpl, 0)
        } else {
            composerImpl.startReplaceGroup(616032728)
        }
        composerImpl.endReplaceGroup()

        composerImpl.endNode()
        restartModifier = thumbModifier
    } else {
        composerImpl.skipToGroupEnd()
        restartModifier = modifier
    }

    val sliderPositions = composerImpl.endRestartGroup()
    if (sliderPositions != null) {
        sliderPositions.updateScope(ThumbRestartLambda(restartModifier, interactionSource, colors, enabled, i))
    }
}
