/*
 * Draw-behind block that paints a soft shadow under a rounded rectangle filling the whole draw
 * area. The rectangle itself is drawn with a fully transparent paint, and the framework paint's
 * shadow layer supplies the blur and offset in the given color. Corner radius, blur radius and
 * offsets are given in dp and converted to pixels with the scope's density.
 */
package app.ui.draw

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

class DrawRoundedShadowBehind(
    val blurRadius: Float,
    val offsetX: Float,
    val offsetY: Float,
    val cornerRadius: Float,
    val color: Long,
) : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        // color is read as the packed ULong form of a Compose Color, not as an ARGB int.
        val baseColor = Color(color.toULong())
        val colorInt = baseColor.toArgb()
        // The paint itself is fully transparent, so only its shadow is visible.
        val transparentColorInt = baseColor.copy(alpha = 0f).toArgb()
        drawBehind.drawIntoCanvas {
            // The rectangle spans from 0,0 to the scope size, so the shadow follows the bounds of
            // the element being drawn.
            it.drawRoundRect(
                left = 0f,
                top = 0f,
                right = drawBehind.size.width,
                bottom = drawBehind.size.height,
                radiusX = drawBehind.run { Dp(cornerRadius).toPx() },
                radiusY = drawBehind.run { Dp(cornerRadius).toPx() },
                paint = Paint()
                    .apply {
                        asFrameworkPaint().apply {
                            this.color = transparentColorInt

                            setShadowLayer(
                                drawBehind.run { Dp(blurRadius).toPx() },
                                drawBehind.run { Dp(offsetX).toPx() },
                                drawBehind.run { Dp(offsetY).toPx() },
                                colorInt,
                            )
                        }
                    }
            )
        }
    }
}
