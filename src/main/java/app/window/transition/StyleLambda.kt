/*
 * Turns a ComponentStyle into a result for a window. Kinds 0 and 1 delegate to f_2.Y with
 * windowInfo and reversed, and any other kind builds a Modifier from the window direction.
 */
package app.window.transition

import app.style.ComponentStyle
import com.bumptech.glide.f_2
import kotlin.NoWhenBranchMatchedException as ExhaustiveError
import androidx.compose.ui.Modifier

import styling.ListFactory
import window.WindowInfo

class StyleLambda(
    private val windowInfo: WindowInfo,
    private val reversed: Boolean,
    private val kind: Int,
) : (ComponentStyle) -> Any {
    override fun invoke(style: ComponentStyle): Any =
        when (kind) {
            0 -> f_2.Y(windowInfo, reversed, style)
            1 -> f_2.Y(windowInfo, reversed, style)
            else -> {
                var modifier: Modifier = Modifier.Companion.empty
                // Only the first two direction ordinals are handled. Ordinal 1 applies the style
                // with reversed and then the scale, in that order, and any later ordinal throws
                // NoWhenBranchMatchedException.
                when (windowInfo.direction.ordinal) {
                    // the first direction keeps the plain modifier
                    0 -> {}
                    1 -> {
                        var scaledModifier = ListFactory.withStyle(modifier, style, reversed)
                        scaledModifier = ListFactory.withScale(scaledModifier, style)
                        modifier = scaledModifier
                    }
                    else -> throw ExhaustiveError()
                }
                modifier
            }
        }
}
