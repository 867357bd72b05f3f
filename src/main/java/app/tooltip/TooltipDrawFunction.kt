/*
 * Path-building function that appends its stored path to the receiver path.
 */
package app.tooltip

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

class TooltipDrawFunction(
    val drawScope: Path,
    val variant: Int
) : (Path, Size, LayoutDirection) -> Unit {
    override fun invoke(receiver: Path, size: Size, layoutDirection: LayoutDirection) {
        // Each variant appends the same path, and the size and layout direction are not read.
        when (variant) {
            0 -> {
                receiver.addPath(drawScope)
            }

            else -> {
                receiver.addPath(drawScope)
            }
        }
    }
}
