/*
 * Base class for pointer positions. Subclasses supply the rounding check, the offset and the
 * resolution, and the alignment is kept in a Compose state so that composables reading it follow
 * its changes.
 */
package app.tooltip

import app.util5.DurationOptionsState

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

abstract class TooltipPointerPosition {
    abstract fun isRounded(): Boolean

    val alignmentState: MutableState<PointerAlignment> = mutableStateOf(
        PointerAlignment()
    )
    /**
     * This is the same MutableState object as alignmentState, not a copy, so a write through
     * either one is seen through both.
     */
    val alignmentStateCopy: MutableState<PointerAlignment> = alignmentState

    abstract fun offset(): Dp
    abstract fun resolve(base: Float): DurationOptionsState

    /**
     * Replaces the whole value, so the vertical alignment returns to CENTER; setVerticalAlignment
     * likewise resets the horizontal alignment.
     */
    fun setHorizontalAlignment(alignment: ArrowHorizontalAlignment, ignoreRounding: Boolean) {
        alignmentState.value =
            PointerAlignment(
                horizontalAlignment = alignment,
                ignoreRounding = ignoreRounding
            )
    }

    fun setVerticalAlignment(alignment: ArrowVerticalAlignment, ignoreRounding: Boolean) {
        alignmentState.value =
            PointerAlignment(
                verticalAlignment = alignment,
                ignoreRounding = ignoreRounding
            )
    }
}
