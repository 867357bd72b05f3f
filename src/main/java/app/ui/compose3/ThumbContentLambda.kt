/*
 * Supplies thumb content for a slider unless the call can be skipped. caseIndex 0 renders
 * SliderThumb with no modifier. Any other index calls e_2.n with the same source, colors and
 * enabled flag, plus a packed 20 by 20 size.
 */
package app.ui.compose3

import app.markers5.Factory3
import app.functions.Collector
import app.home.components.HomeComponents
import androidx.compose.runtime.Composer
import app.favorites.SliderColors
import app.ui2.SliderState
import com.bumptech.glide.e_2

class ThumbContentLambda(
    val interactionSource: Collector,
    val colors: SliderColors,
    val enabled: Boolean,
    val caseIndex: Int
) : Factory3 {

    override fun invoke(it: Any?, composer: Any?, changed: Any?): Any? {
        it as SliderState
        composer as Composer
        changed as Int

        // Runs unless the masked flags read exactly 16, meaning the 16 bit is set and the lowest
        // bit is clear.
        val flag = (changed and 0x11) != 16

        val minLevel = changed and 1
        if (!composer.shouldExecute(flag, minLevel)) {
            composer.skipToGroupEnd()
        } else {
            when (caseIndex) {
                0 -> {
                    // Passes null as the modifier and 48 as the changed flags.
                    SliderThumb(
                        null,

                        interactionSource,
                        colors,
                        enabled,

                        composer,
                        48
                    )
                }
                else -> {
                    // 20 x 20 thumb size packed into a single long
                    val trackHalfSize = HomeComponents.packFloatPair(
                        20f,
                        20f
                    )
                    e_2.n(
                        interactionSource,

                        null,
                        colors,
                        enabled,
                        trackHalfSize,
                        composer,
                        24582
                    )
                }
            }
        }

        return Unit
    }
}
