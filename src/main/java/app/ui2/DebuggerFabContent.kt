/*
 * Draws the debugger's floating button and positions tooltip content next to a target. The
 * button's shadow animates from the drag, press and visibility flags of SafeAreaState, and its
 * size is fabSize scaled by a float state. Clicks and pointer gestures go to callback objects
 * built from DebuggerViewModel. The tooltip modifier pads its content by an animated x and y, each
 * clamped between the container bounds minus margins, and centered placements record the clamp
 * distance as a pointer offset.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import callbacks.StateCallback
import layout.ContainerLayout
import org.quasania.android.R
import theme.LocalDebuggerTheme
import tooltip.BottomPointer
import tooltip.LeftPointer
import tooltip.NoPointer
import tooltip.RightPointer
import app.tooltip.TooltipContentDimens
import tooltip.TooltipDimens
import app.tooltip.TooltipSettings
import tooltip.TopPointer
import viewmodel.DebuggerViewModel

/**
 * Modifier order matters: the shadow comes first, then input handling, size, a circular clip and
 * the background, so the background is rounded and the padding only insets the image; a fabSize of
 * 56.dp at scale 0.5 gives a 28.dp box.
 */
fun DebuggerFabContent(
    viewModel: SafeAreaState,
    clickLabelResId: IntState,
    scale: State<Float>,
    debuggerViewModel: DebuggerViewModel,
    imageResId: IntState,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val elevation = animateDpAsState(
        targetValue = when {
            // The cases are checked in order, so a fab that is dragged while pressed gets 8.dp,
            // and a hidden fab gets 0.dp only when it is neither dragged nor pressed.
            viewModel.dragging.active.value -> 8.dp
            viewModel.pressed.active.value -> 2.dp
            !viewModel.visibility.visible.value -> 0.dp
            else -> 4.dp
        },
        label = "Debugger Fab elevation",
    ).value
    val shadowModifier = Modifier.shadow(elevation, RoundedCornerShape(100))
    val clickLabel = LocalContext.current.getString(clickLabelResId.intValue)
    val onDrag = FabDragCallback(debuggerViewModel, viewModel, 1)
    val onDragEnd = StateCallback(13, debuggerViewModel, viewModel)
    val onClick = DebuggerAction(debuggerViewModel, 3)
    Box(
        modifier = shadowModifier
            .then(
                Modifier.composed {
                    // composed gives each place this modifier is used its own remembered
                    // interaction source, which the clickable's ripple reads.
                    val interactionSource = remember { MutableInteractionSource() }
                    // The pointerInput key is Unit, so its gesture handler keeps running across
                    // recompositions instead of restarting.
                    Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(),
                            onClickLabel = clickLabel,
                            role = Role.Button,
                            onClick = onClick,
                        )
                        .pointerInput(Unit, FabPointerHandler(0, onDrag, onDragEnd))
                }
            )
            .size(viewModel.fabSize * scale.value)
            .clip(RoundedCornerShape(100))
            .background(LocalDebuggerTheme.current.fabBackground.value)
            .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(imageResId.intValue),
            contentDescription = LocalContext.current.getString(R.string.seldevel_debugger_fab_image_content_description),
        )
    }
}

// Places the tooltip content next to its target, kept inside the container bounds
fun TooltipPositionModifier(
    contentDimens: TooltipContentDimens?,
    dimens: TooltipDimens,
    layout: ContainerLayout,
    settings: TooltipSettings,
    targetRect: Rect?,
    animationSpec: AnimationSpec<Dp>,
): @Composable Modifier.() -> Modifier = {
    if (contentDimens == null) {
        // No offset is applied until the content is measured; animateDpAsState starts at its first
        // target, so the first placement appears without gliding.
        this
    } else {
        val x = animateTooltipX(contentDimens, dimens, layout.bounds, settings, targetRect, animationSpec).value
        val y = animateTooltipY(contentDimens, dimens, layout.bounds, settings, targetRect, animationSpec).value
        this.padding(start = x, top = y)
    }
}

/**
 * maxX is floored at minX so that coerceIn never gets an empty range, which would throw. Example:
 * bounds 0 to 400, margin 16, width 200 and an 8 pointer give minX 16 and maxX 176.
 */
@Composable
private fun animateTooltipX(
    contentDimens: TooltipContentDimens,
    dimens: TooltipDimens,
    bounds: Rect,
    settings: TooltipSettings,
    targetRect: Rect?,
    animationSpec: AnimationSpec<Dp>,
): State<Dp> {
    val left = bounds.left
    val right = bounds.right
    val horizontalMargin = dimens.horizontalMargin.value
    val minX = left + horizontalMargin
    val position = settings.position
    val distance = settings.distance.value
    val pointerOffset = settings.horizontalPointerOffset
    val pointerLength = with(LocalDensity.current) { settings.pointerSize.toDp() }.value
    // A vertical pointer takes no horizontal room
    val pointerReduction = if (position.isVertical) 0f else pointerLength
    val width = contentDimens.width.value
    val maxX = (right - horizontalMargin - width - pointerReduction).coerceAtLeast(minX)
    val x = when (position) {
        // The content goes right of the target: a target right of 300 plus distance 10 gives 310,
        // which is clamped to 176; a null target counts as 0.
        LeftPointer -> ((targetRect?.right ?: 0f) + distance).coerceIn(minX, maxX)
        // The content goes left of the target, leaving room for the pointer: a target left of 250
        // with distance 10 gives 250 - 10 - 200 - 8 = 32.
        RightPointer -> ((targetRect?.left ?: 0f) - distance - width - pointerLength).coerceIn(minX, maxX)
        // This centers a slot that is the available width capped at maxWidth, whatever the content
        // width: bounds 400 wide, margin 16 and maxWidth 280 give 60.
        NoPointer -> {
            val boundsWidth = right - left
            val available = boundsWidth - horizontalMargin * 2
            ((boundsWidth - available.coerceAtMost(dimens.maxWidth.value)) / 2 + left).coerceAtLeast(minX)
        }
        else -> {
            // If the target center is 50, the content would start at -50, which is below minX 16,
            // so the pointer offset becomes -66 and x becomes 16; without a clamp the stored
            // offset is left as it was.
            val centeredX = (targetRect?.center?.x ?: 0f) - width / 2
            // Shift the pointer by how far the content had to be moved to stay inside the bounds
            pointerOffset.value = when {
                Dp(centeredX) < Dp(minX) -> Dp(centeredX - minX)
                Dp(centeredX) > Dp(maxX) -> Dp(centeredX - maxX)
                else -> pointerOffset.value
            }
            centeredX.coerceIn(minX, maxX)
        }
    }
    return animateDpAsState(Dp(x), animationSpec)
}

/**
 * y starts as the lowest allowed top, floored at minY, and then serves as the upper clamp; bounds
 * 0 to 800, margin 24, height 100 and an 8 pointer give minY 24 and y 668.
 */
@Composable
private fun animateTooltipY(
    contentDimens: TooltipContentDimens,
    dimens: TooltipDimens,
    bounds: Rect,
    settings: TooltipSettings,
    targetRect: Rect?,
    animationSpec: AnimationSpec<Dp>,
): State<Dp> {
    val verticalMargin = dimens.verticalMargin.value
    val minY = bounds.top + verticalMargin
    val position = settings.position
    val distance = settings.distance.value
    val pointerOffset = settings.verticalPointerOffset
    val pointerLength = with(LocalDensity.current) { settings.pointerSize.toDp() }.value
    // Only a vertical pointer takes vertical room
    val pointerReduction = if (position.isVertical) pointerLength else 0f
    val height = contentDimens.height.value
    var y = (bounds.bottom - verticalMargin - height - pointerReduction).coerceAtLeast(minY)
    // NoPointer keeps that lowest position, so its content sits at the bottom of the bounds;
    // TopPointer places the content below the target, and BottomPointer places it above with room
    // for the pointer.
    when (position) {
        is TopPointer -> y = ((targetRect?.bottom ?: 0f) + distance).coerceIn(minY, y)
        is BottomPointer -> y = ((targetRect?.top ?: 0f) - distance - height - pointerLength).coerceIn(minY, y)
        is NoPointer -> Unit
        else -> {
            val centeredY = (targetRect?.center?.y ?: 0f) - height / 2
            pointerOffset.value = when {
                Dp(centeredY) < Dp(minY) -> Dp(centeredY - minY)
                Dp(centeredY) > Dp(y) -> Dp(centeredY - y)
                else -> pointerOffset.value
            }
            y = centeredY.coerceIn(minY, y)
        }
    }
    return animateDpAsState(Dp(y), animationSpec)
}
