/*
 * Tooltip pointer sizes, with half the base precomputed.
 */
package app.tooltip

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class TooltipSettings(
    val tooltipPointerPosition: TooltipPointerPosition,
    val distance: Dp,
    val pointerBasePx: Float,
    val pointerLengthPx: Float,
    val pointerCornerRadiusPx: Float,
    val isRoundingBase: Boolean
) {
    /**
     * A base of 24f gives 12f.
     */
    val pointerHalfBasePx = pointerBasePx / 2
    /**
     * Because these states are declared in the body, they are left out of equals and hashCode, and
     * copy() creates fresh ones starting at 0.dp.
     */
    val pointerBaseState = mutableStateOf(0.dp)
    val pointerLengthState = mutableStateOf(0.dp)
}
