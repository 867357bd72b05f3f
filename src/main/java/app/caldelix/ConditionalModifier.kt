/*
 * Builds a Modifier from the incoming one based on kind. Kind 1 draws a border in the holder
 * shape, using the current CustomDimensions width and a solid brush in the palette's
 * ActivityCourseProgressBarColor. Kind 0 and every other value clip to the holder shape.
 */
package app.caldelix

import border.BorderModifiers
import brush.SolidBrush
import clip.ClipModifiers
import functions.Function3
import graphics.ColorValue
import androidx.compose.ui.Modifier
import shape.CornerShape
import androidx.compose.runtime.Composer
import theme.Palette
import app.theme.Palettes
import app.ui.typography.CustomDimensions
import app.ui.typography.ShapeDefaults

// kind selects which of the three modifier variants is applied.
class ConditionalModifier(
    val holder: CornerShape,
    val kind: Int,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        m: Modifier,
        composer: Composer,
        idx: Int,
    ): Modifier = when (kind) {
        0 -> {
            val impl = composer as Composer
            // Each variant runs inside its own replace group.
            impl.startReplaceGroup(-1211408074)
            val result = ClipModifiers.clip(m, holder)
            impl.endReplaceGroup()
            result
        }

        1 -> {
            val impl = composer as Composer
            impl.startReplaceGroup(1087848038)
            // Both consume calls read composition locals here, so the border width and color
            // follow the theme in effect where the modifier is invoked.
            val result = BorderModifiers.border(
                m,
                (impl.consume(ShapeDefaults.defaultShapes) as CustomDimensions).xxxsSize,
                SolidBrush(
                    ((impl.consume(Palettes.paletteCache) as Palette)
                        .ActivityCourseProgressBarColor.value as ColorValue).value
                ),
                holder,
            )
            impl.endReplaceGroup()
            result
        }

        else -> {
            // Reached for any kind other than 0 or 1, such as 2 or -1. It clips exactly like kind
            // 0, under its own group key.
            val impl = composer as Composer
            impl.startReplaceGroup(1798461049)
            val result = ClipModifiers.clip(m, holder)
            impl.endReplaceGroup()
            result
        }
    }
}
