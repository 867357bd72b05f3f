/*
 * Shows step content as a tooltip in an overlay view, with a pointer from the content box toward a
 * target rectangle. Pointer sizes are read from the model once in init. Each composition of show()
 * finds the target rectangle and picks which side of the target the content goes on. It then turns
 * the pointer sizes into pixel settings and builds one outline by uniting a pointer path with a
 * rounded container path. Container and content sizes live in state holders passed to
 * TooltipContainer; while content size is null the position is None, and while container size is
 * null the path is empty. pointerPath sets the alignment on the shared position object, and
 * containerPath reads that alignment to choose corner radii.
 */
package app.tooltip

import android.graphics.PointF
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import app.animation.AnimatedTooltip
import app.animation.rememberTooltipFloatAnimationSpec
import app.config.getConfigStyle
import app.overlay.OverlayException
import app.overlay.OverlayHost
import app.overlay.OverlayLifecycle
import app.pointer.addHorizontalPointer
import app.pointer.addVerticalPointer
import app.scope.ExperienceScope
import app.state.OverlayState
import app.store.RenderContext
import app.style.ComponentStyle
import app.target.getTargetRectangle
import app.target.rememberTargetRectangleInfo
import app.ui.LocalStepMetadata
import app.ui.LocalWindowInfo
import app.ui.StepMetadata
import app.window.WindowInfo
import com.bumptech.glide.f_2
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

internal class TooltipOverlay(
    model: Map<String, Any?>?,
    renderContext: RenderContext,
    scope: ExperienceScope,
) : OverlayHost, OverlayLifecycle {
    /**
     * Owns the overlay view; create() and remove() only delegate to it.
     */
    private val overlay = OverlayState(scope, renderContext)

    private val style: ComponentStyle = getConfigStyle("style", model)

    /**
     * These three pointer sizes are fixed for the life of the instance; none of them is recomputed
     * later.
     */
    private val pointerBase: Dp
    private val pointerLength: Dp
    private val pointerCornerRadius: Dp

    init {
        // A missing or non-Boolean "hidePointer" counts as false, and then all three pointer sizes
        // become 0 dp.
        val hidePointer = model?.get("hidePointer") as? Boolean ?: false
        // The model values must be Double; an Int or any other type fails the as? cast and falls
        // back to the default, 16 for the base and 8 for the length.
        pointerBase = if (hidePointer) 0.dp else (model?.get("pointerBase") as? Double ?: 16.0).dp
        pointerLength = if (hidePointer) 0.dp else (model?.get("pointerLength") as? Double ?: 8.0).dp
        pointerCornerRadius = if (hidePointer) {
            0.dp
        } else {
            // The tip sits at (0, pointerLength) and the base end at (pointerBase / 2, 0), so the
            // angle below depends only on the ratio of length to half base.
            val pointerRounded = (model?.get("pointerCornerRadius") as? Double ?: 0.0).toFloat()
            val pointerTip = PointF(0f, pointerLength.value)
            val pointerBaseEnd = PointF(pointerBase.value / 2, 0f)
            val angle = atan2(pointerTip.y, pointerBaseEnd.x)
            // largest corner radius that still fits inside the pointer triangle
            val maxRadius = (pointerTip.y - pointerBaseEnd.y) /
                (2 * sin(angle - PI / 2) + 1 + (1 / cos(angle))).toFloat()
            // With the defaults, angle = atan2(8, 8) = π/4. The divisor is 2·sin(-π/4) + 1 +
            // 1/cos(π/4), about -1.414 + 1 + 1.414 = 1.0. That makes maxRadius 8, so a requested
            // corner radius above 8 is clamped to 8.
            min(pointerRounded, maxRadius).dp
        }
    }

    /**
     * Throws OverlayException with code 6 when the overlay reports that it could not be created.
     */
    override fun create() {
        if (!overlay.create()) {
            throw OverlayException(6, null, "unable to create tooltip overlay view")
        }
    }

    /**
     * Shows the tooltip overlay with the provided content.
     *
     * Resolves the pointer position, the pointer settings and the outline path of the tooltip
     * and renders the content in a full size box of the overlay.
     */
    @Composable
    override fun show(content: ComposableLambda) {
        val metadata = LocalStepMetadata.current
        val targetRectInfo = rememberTargetRectangleInfo(metadata)
        val windowInfo = LocalWindowInfo.current
        val targetRect = getTargetRectangle(targetRectInfo, windowInfo)
        // A missing target info gives a distance of 0 dp between content and target.
        val distance = (targetRectInfo?.contentDistanceFromTarget ?: 0.0).dp
        val containerDimens = remember { mutableStateOf<TooltipContainerDimens?>(null) }
        val contentDimens = remember { mutableStateOf<TooltipContentDimens?>(null) }
        // Keyed on targetRectInfo, so a new target resets visibility to false, which in turn
        // recomputes the pointer position.
        val isContentVisible = remember(targetRectInfo) { mutableStateOf(false) }

        val animationFloatSpec = rememberTooltipFloatAnimationSpec(metadata)
        val animationDpSpec = rememberDpAnimationSpec(metadata)

        // The order matters: the position feeds the settings, and the settings feed the path.
        val tooltipPointerPosition = rememberTooltipPointerPosition(
            windowInfo,
            targetRectInfo,
            targetRect,
            contentDimens.value,
            isContentVisible.value,
            distance,
        )
        val tooltipSettings = rememberTooltipSettings(
            targetRectInfo,
            containerDimens.value,
            tooltipPointerPosition,
            distance,
        )
        val tooltipPath = rememberTooltipPath(
            containerDimens.value,
            tooltipSettings,
            animationFloatSpec,
            animationDpSpec,
        )

        Box(modifier = Modifier.fillMaxSize()) {
            AnimatedTooltip(
                enterTransition = f_2.C(),
                exitTransition = f_2.D(),
            ) {
                // Receives the MutableState holders themselves, not their current values, for the
                // container size, content size and visibility.
                TooltipContainer(
                    style = style,
                    targetRect = targetRect,
                    contentDimens = contentDimens,
                    tooltipSettings = tooltipSettings,
                    windowInfo = windowInfo,
                    animationDpSpec = animationDpSpec,
                    tooltipPointerPosition = tooltipPointerPosition,
                    containerDimens = containerDimens,
                    isContentVisible = isContentVisible,
                    tooltipPath = tooltipPath,
                    content = content,
                )
            }
        }
    }

    override fun remove() {
        overlay.remove()
    }

    /**
     * Remembered per metadata, so the spec is rebuilt only when the step metadata changes.
     */
    @Composable
    private fun rememberDpAnimationSpec(metadata: StepMetadata): AnimationSpec<Dp> {
        return remember<AnimationSpec<Dp>>(metadata) {
            // The entry must be null or a StepTransitionAnimation; any other type makes this cast
            // throw ClassCastException. With no entry, the tween lasts 0 ms, so corner changes
            // apply at once.
            val animation = metadata.current["stepTransitionAnimation"] as StepTransitionAnimation?
            when (animation?.easing) {
                AnimationEasing.LINEAR -> tween(durationMillis = animation.duration, easing = LinearEasing)
                AnimationEasing.EASE_IN -> tween(durationMillis = animation.duration, easing = EaseIn)
                AnimationEasing.EASE_OUT -> tween(durationMillis = animation.duration, easing = EaseOut)
                AnimationEasing.EASE_IN_OUT -> tween(durationMillis = animation.duration, easing = EaseInOut)
                null -> tween(durationMillis = 0, easing = LinearEasing)
            }
        }
    }

    @Composable
    private fun rememberTooltipPointerPosition(
        windowInfo: WindowInfo,
        targetRectInfo: TargetRectangleInfo?,
        targetRect: Rect?,
        contentDimens: TooltipContentDimens?,
        isContentVisible: Boolean,
        distance: Dp,
    ): TooltipPointerPosition {
        // Keyed only on targetRectInfo and isContentVisible. A change in the window, target
        // rectangle, content size or distance alone keeps the old position until one of the keys
        // changes.
        return remember(targetRectInfo, isContentVisible) {
            calculateTooltipPointerPosition(windowInfo, targetRectInfo, targetRect, contentDimens, distance)
        }
    }

    private fun calculateTooltipPointerPosition(
        windowInfo: WindowInfo,
        targetRectInfo: TargetRectangleInfo?,
        targetRect: Rect?,
        contentDimens: TooltipContentDimens?,
        distance: Dp,
    ): TooltipPointerPosition {
        // Until the target and the content are measured, no pointer is drawn.
        if (targetRectInfo == null || targetRect == null || contentDimens == null) {
            return TooltipPointerPosition.None
        }

        val safeRect = windowInfo.safeRect
        val safeHeight = (safeRect.bottom - safeRect.top).dp
        // Each available value is the space on one side minus the content size, the distance and
        // the pointer length; a positive value means the content fits there. For example, take a
        // safe rect from 0 to 800, a target from 300 to 350, content height 100, distance 0 and
        // length 8. Then spaceBelow is 426 and spaceAbove is 276. That gives availableAbove 168
        // and availableBelow 318.
        val spaceBelow = safeHeight - targetRect.bottom.dp - CONTENT_MARGIN_TOP
        val spaceAbove = targetRect.top.dp - CONTENT_MARGIN_TOP - safeRect.top.dp
        val availableAbove = spaceAbove - contentDimens.height - distance - pointerLength
        val availableBelow = spaceBelow - contentDimens.height - distance - pointerLength
        val spaceRight = (safeRect.right - safeRect.left).dp - targetRect.right.dp - CONTENT_MARGIN_SIDE
        val availableLeft = targetRect.left.dp - CONTENT_MARGIN_SIDE - safeRect.left.dp -
            contentDimens.width - distance - pointerLength
        val availableRight = spaceRight - contentDimens.width - distance - pointerLength

        val fitsVertically = availableAbove > 0.dp || availableBelow > 0.dp
        val fitsHorizontally = availableLeft > 0.dp || availableRight > 0.dp

        // coerceIn requires minHeight ≤ maxHeight, so the safe height must be at least 96 dp plus
        // the pointer length.
        val minHeight = 48.dp + pointerLength
        val maxHeight = safeHeight - CONTENT_MARGIN_TOP * 2
        val maxHeightAbove = (spaceAbove - distance - pointerLength).coerceIn(minHeight, maxHeight)
        val maxHeightBelow = (spaceBelow - distance - pointerLength).coerceIn(minHeight, maxHeight)

        // preferred placement of the content: 1 above, 2 below, 3 left, 4 right of the target
        val prefPosition = targetRectInfo.prefPosition
        // A preferred side is used only when the content fits there. The pointer is named for the
        // side of the content that faces the target, so content above the target gets a Bottom
        // pointer.
        val preferredPosition = when {
            prefPosition == 1 && availableAbove > 0.dp -> TooltipPointerPosition.Bottom(null)
            prefPosition == 2 && availableBelow > 0.dp -> TooltipPointerPosition.Top(null)
            prefPosition == 3 && availableLeft > 0.dp -> TooltipPointerPosition.Right
            prefPosition == 4 && availableRight > 0.dp -> TooltipPointerPosition.Left
            else -> null
        }

        // The fallback tries above or below first, then left or right, and takes the side with
        // more room. On ties it picks Top (content below) or Left (content right). In the example
        // above, 318 > 168 gives Top(null). When nothing fits, the larger vertical side is chosen
        // and its capped max height is passed along.
        return preferredPosition ?: when {
            fitsVertically -> if (availableAbove > availableBelow) {
                TooltipPointerPosition.Bottom(null)
            } else {
                TooltipPointerPosition.Top(null)
            }
            fitsHorizontally -> if (availableLeft > availableRight) {
                TooltipPointerPosition.Right
            } else {
                TooltipPointerPosition.Left
            }
            availableAbove > availableBelow -> TooltipPointerPosition.Bottom(maxHeightAbove)
            else -> TooltipPointerPosition.Top(maxHeightBelow)
        }
    }

    @Composable
    private fun rememberTooltipSettings(
        targetRectInfo: TargetRectangleInfo?,
        containerDimens: TooltipContainerDimens?,
        tooltipPointerPosition: TooltipPointerPosition,
        distance: Dp,
    ): TooltipSettings {
        val density = LocalDensity.current
        // Keyed on target info, container size and pointer position, so a pointer position change
        // alone also recomputes the settings.
        return remember(targetRectInfo, containerDimens, tooltipPointerPosition) {
            // A vertical pointer runs along a horizontal edge, so its base is limited by the
            // container's horizontal space, and the reverse for a horizontal pointer. Before the
            // container is measured, this space is 0, so the base becomes 0.
            val availablePointerSpace = (
                if (tooltipPointerPosition.isVertical) {
                    containerDimens?.availableHorizontalSpace
                } else {
                    containerDimens?.availableVerticalSpace
                }
                ) ?: 0.dp
            // With position None, the base, length and corner radius are all 0 px.
            val pointerBasePx = if (tooltipPointerPosition == TooltipPointerPosition.None) {
                0f
            } else {
                with(density) { min(pointerBase, availablePointerSpace).toPx() }
            }
            val pointerLengthPx = if (tooltipPointerPosition == TooltipPointerPosition.None) {
                0f
            } else {
                with(density) { pointerLength.toPx() }
            }
            val pointerCornerRadiusPx = if (tooltipPointerPosition == TooltipPointerPosition.None) {
                0f
            } else {
                with(density) { pointerCornerRadius.toPx() }
            }
            // base width needed to fit the rounded pointer corners
            val roundedPointerBase =
                tan(atan2(pointerBasePx, pointerLengthPx / 2f) / 2f) * pointerCornerRadiusPx * 2f + pointerBasePx
            // The last argument is true only when the rounded base is strictly narrower than the
            // available edge space in pixels.
            TooltipSettings(
                tooltipPointerPosition,
                distance,
                pointerBasePx,
                pointerLengthPx,
                pointerCornerRadiusPx,
                roundedPointerBase < with(density) { availablePointerSpace.toPx() },
            )
        }
    }

    @Composable
    private fun rememberTooltipPath(
        containerDimens: TooltipContainerDimens?,
        tooltipSettings: TooltipSettings,
        animationFloatSpec: AnimationSpec<Float>,
        animationDpSpec: AnimationSpec<Dp>,
    ): Path {
        // Builds a new Path on every call. It stays empty until containerDimens is known.
        val path = Path()
        if (containerDimens != null) {
            // pointerPath must run before containerPath, because it sets the alignment on the
            // position object and containerPath keys its corner radii on that alignment.
            val pointerPath = pointerPath(containerDimens, tooltipSettings, animationFloatSpec)
            val containerPath = containerPath(containerDimens, tooltipSettings, animationDpSpec)
            path.op(pointerPath, containerPath, PathOperation.Union)
        }
        return path
    }

    @Composable
    private fun pointerPath(
        containerDimens: TooltipContainerDimens,
        tooltipSettings: TooltipSettings,
        animationFloatSpec: AnimationSpec<Float>,
    ): Path {
        val density = LocalDensity.current
        val cornerRadiusPx = with(density) { containerDimens.cornerRadius.toPx() }
        val position = tooltipSettings.tooltipPointerPosition
        val pointerLengthPx = tooltipSettings.pointerLengthPx
        val offsetXPx = with(density) { tooltipSettings.pointerOffsetX.value.toPx() }
        val width = containerDimens.widthPx
        val height = containerDimens.heightPx
        val pointerBaseCenter = tooltipSettings.pointerBaseCenterPx

        // horizontal placement of the pointer along the container edge
        val minPosition = cornerRadiusPx + 0f
        // The pointer's start can range from the corner radius up to the width minus the base
        // minus the corner radius. The outer bound maxAvailableX lets the pointer sit flush with
        // the edge.
        val maxAvailableX = max(width - tooltipSettings.pointerBasePx, 0f)
        val maxX = maxAvailableX - cornerRadiusPx
        // The default start centres the pointer base on the container, then shifts it by the
        // offset from the settings.
        val targetX = width / 2f - pointerBaseCenter + offsetXPx
        val pointerX: Float
        val pointerShiftX: Float
        when {
            // A side pointer sits at a fixed x, at the right or left edge inset by its length, and
            // leaves the horizontal alignment unchanged.
            position is TooltipPointerPosition.Right -> {
                pointerX = width - pointerLengthPx
                pointerShiftX = 0f
            }
            position is TooltipPointerPosition.Left -> {
                pointerX = pointerLengthPx
                pointerShiftX = 0f
            }
            targetX >= minPosition && targetX <= maxX -> {
                position.setHorizontalAlignment(ArrowHorizontalAlignment.CENTER, false)
                pointerX = targetX
                pointerShiftX = 0f
            }
            // When the centred start falls before the corner radius, the pointer is pulled back by
            // its base centre. Take corner radius 12 and base centre 8. With targetX 5, 5 + 8 ≥ 6
            // keeps it at 12 with LEFT and false. With targetX -10, -2 < 6 moves it flush to 0
            // with the flag set to true.
            targetX < minPosition -> {
                pointerShiftX = -pointerBaseCenter
                if (targetX + pointerBaseCenter >= (minPosition - 0f) / 2f) {
                    position.setHorizontalAlignment(ArrowHorizontalAlignment.LEFT, false)
                    pointerX = minPosition
                } else {
                    position.setHorizontalAlignment(ArrowHorizontalAlignment.LEFT, true)
                    pointerX = 0f
                }
            }
            // This mirrors the left case: the pointer stops at maxX while its centre lies within
            // half the corner radius of the edge, and goes flush to maxAvailableX otherwise.
            targetX > maxX -> {
                pointerShiftX = pointerBaseCenter
                if (targetX - pointerBaseCenter <= maxAvailableX - (maxAvailableX - maxX) / 2f) {
                    position.setHorizontalAlignment(ArrowHorizontalAlignment.RIGHT, false)
                    pointerX = maxX
                } else {
                    position.setHorizontalAlignment(ArrowHorizontalAlignment.RIGHT, true)
                    pointerX = maxAvailableX
                }
            }
            else -> {
                pointerX = targetX
                pointerShiftX = 0f
            }
        }

        // vertical placement of the pointer along the container edge
        val offsetYPx = with(density) { tooltipSettings.pointerOffsetY.value.toPx() }
        val maxAvailableY = max(height - tooltipSettings.pointerBasePx, 0f)
        // Unlike maxX, maxY is kept at least minPosition, so a container shorter than its corners
        // still gives a non-empty range.
        val maxY = max(maxAvailableY - cornerRadiusPx, minPosition)
        val targetY = offsetYPx + (height / 2f - pointerBaseCenter)
        val pointerY: Float
        val pointerShiftY: Float
        when {
            // A Top or Bottom pointer sits at a fixed y, inset by the pointer length from the top
            // or bottom edge. Top and Bottom are matched with is because they carry a max height,
            // while Left and Right are compared as single values.
            position is TooltipPointerPosition.Bottom -> {
                pointerY = height - pointerLengthPx
                pointerShiftY = 0f
            }
            position is TooltipPointerPosition.Top -> {
                pointerY = pointerLengthPx
                pointerShiftY = 0f
            }
            targetY >= minPosition && targetY <= maxY -> {
                position.setVerticalAlignment(ArrowVerticalAlignment.CENTER, false)
                pointerY = targetY
                pointerShiftY = 0f
            }
            targetY < minPosition -> {
                pointerShiftY = -pointerBaseCenter
                if (targetY + pointerBaseCenter >= (minPosition - 0f) / 2f) {
                    position.setVerticalAlignment(ArrowVerticalAlignment.TOP, false)
                    pointerY = minPosition
                } else {
                    position.setVerticalAlignment(ArrowVerticalAlignment.TOP, true)
                    pointerY = 0f
                }
            }
            targetY > maxY -> {
                pointerShiftY = pointerBaseCenter
                if (targetY - pointerBaseCenter <= maxAvailableY - (maxAvailableY - maxY) / 2f) {
                    position.setVerticalAlignment(ArrowVerticalAlignment.BOTTOM, false)
                    pointerY = maxY
                } else {
                    position.setVerticalAlignment(ArrowVerticalAlignment.BOTTOM, true)
                    pointerY = maxAvailableY
                }
            }
            else -> {
                pointerY = targetY
                pointerShiftY = 0f
            }
        }

        // Only the slide along the edge is animated. The position normal to the edge, used in the
        // translations below, takes the new value at once.
        val animatedX = animateFloatAsState(pointerX, animationFloatSpec)
        val animatedY = animateFloatAsState(pointerY, animationFloatSpec)
        // This shift moves the pointer out by its length: up for a Top pointer and down for a
        // Bottom one. The horizontal shift below does the same for Left and Right.
        val animatedVerticalShift = animateFloatAsState(
            if (position is TooltipPointerPosition.Top) {
                -pointerLengthPx
            } else if (position is TooltipPointerPosition.Bottom) {
                pointerLengthPx
            } else {
                0f
            },
            animationFloatSpec,
        )
        val animatedHorizontalShift = animateFloatAsState(
            if (position == TooltipPointerPosition.Left) {
                -pointerLengthPx
            } else if (position == TooltipPointerPosition.Right) {
                pointerLengthPx
            } else {
                0f
            },
            animationFloatSpec,
        )

        val pointerPath = Path()
        // A vertical pointer takes the animated x but the raw y; a horizontal pointer takes the
        // raw x and the animated y.
        if (position.isVertical) {
            addVerticalPointer(pointerPath, tooltipSettings, pointerShiftX, animatedVerticalShift.value, animationFloatSpec)
            pointerPath.translate(Offset(animatedX.value, pointerY))
        } else {
            addHorizontalPointer(pointerPath, tooltipSettings, pointerShiftY, animatedHorizontalShift.value, animationFloatSpec)
            pointerPath.translate(Offset(pointerX, animatedY.value))
        }
        return pointerPath
    }

    @Composable
    private fun containerPath(
        containerDimens: TooltipContainerDimens,
        tooltipSettings: TooltipSettings,
        animationDpSpec: AnimationSpec<Dp>,
    ): Path {
        val position = tooltipSettings.tooltipPointerPosition
        val pointerLengthPx = tooltipSettings.pointerLengthPx
        // The corner radii are recomputed only when the alignment set by pointerPath changes. Each
        // corner is then animated on its own with the Dp spec.
        val cornerRadius = remember(position.alignment.value) {
            position.cornerRadius(containerDimens.cornerRadius)
        }
        val animatedTopStart = animateDpAsState(cornerRadius.topStart, animationDpSpec)
        val animatedTopEnd = animateDpAsState(cornerRadius.topEnd, animationDpSpec)
        val animatedBottomStart = animateDpAsState(cornerRadius.bottomStart, animationDpSpec)
        val animatedBottomEnd = animateDpAsState(cornerRadius.bottomEnd, animationDpSpec)

        val containerPath = Path()
        // the container leaves room for the pointer on the side it is drawn on
        val size = if (position.isVertical) {
            Size(containerDimens.widthPx, containerDimens.heightPx - pointerLengthPx)
        } else {
            Size(containerDimens.widthPx - pointerLengthPx, containerDimens.heightPx)
        }
        // Only Top and Left need an offset, because there the pointer takes the start of the box;
        // for Bottom and Right it takes the far end.
        val offset = when (position) {
            is TooltipPointerPosition.Top -> Offset(0f, pointerLengthPx)
            is TooltipPointerPosition.Left -> Offset(pointerLengthPx, 0f)
            else -> Offset(0f, 0f)
        }
        val outlinePath = Path()
        // Builds the rounded outline with the current layout direction, so start and end corners
        // follow RTL layouts.
        outlinePath.addOutline(
            RoundedCornerShape(
                topStart = animatedTopStart.value,
                topEnd = animatedTopEnd.value,
                bottomEnd = animatedBottomEnd.value,
                bottomStart = animatedBottomStart.value,
            ).createOutline(size, LocalLayoutDirection.current, LocalDensity.current)
        )
        containerPath.addPath(outlinePath, offset)
        return containerPath
    }

    companion object {
        val MAX_WIDTH = 400.0.dp

        // Insets used to keep the Tooltip content away from the screen edges
        val CONTENT_MARGIN_TOP = 24.dp
        /**
         * CONTENT_MARGIN_TOP is subtracted on both the above and below sides, and twice from
         * maxHeight. CONTENT_MARGIN_SIDE is subtracted once on each of the left and right sides.
         */
        val CONTENT_MARGIN_SIDE = 12.dp
    }
}
