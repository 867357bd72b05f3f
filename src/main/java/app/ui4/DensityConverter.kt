/*
 * Converts pixel sizes, rectangles and insets to dp using the current display density.
 */
package app.ui4

import android.content.Context
import android.graphics.Rect
import androidx.core.graphics.Insets
import kotlin.math.roundToInt

class DensityConverter(private val context: Context) {
    fun toDp(pixelDimension: Int): Int {
        val metrics = context.resources.displayMetrics
        // Divides by density and rounds to the nearest integer: at density 2.75, 100 px becomes
        // 36.36 and then 36, and each edge is rounded separately.
        return (pixelDimension / metrics.density).roundToInt()
    }

    fun pxRectToDp(viewRect: Rect): Rect {
        return Rect(
            toDp(viewRect.left),
            toDp(viewRect.top),
            toDp(viewRect.right),
            toDp(viewRect.bottom),
        )
    }

    fun pxBoundsToDp(bounds: Insets): Insets {
        return Insets.of(
            toDp(bounds.left),
            toDp(bounds.top),
            toDp(bounds.right),
            toDp(bounds.bottom),
        )
    }
}
