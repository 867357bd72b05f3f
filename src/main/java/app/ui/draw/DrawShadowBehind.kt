/*
 * Draw-behind block that casts a shadow in the shape of a given path. The path is drawn with a
 * fully transparent paint, so only the framework shadow layer shows. Blur radius and offsets are
 * in dp and converted with the scope's density, and the shadow color is a packed Compose color
 * value. The path is drawn as given in the draw scope's coordinates, with no scaling to the size.
 */
package app.ui.draw

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

class DrawShadowBehind(
    val shadowColor: Long,
    val blurRadius: Float,
    val offsetX: Float,
    val offsetY: Float,
    val path: Path,
) : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        val baseColor = Color(shadowColor.toULong())
        val colorInt = baseColor.toArgb()
        // The paint itself is fully transparent, so only its shadow is visible.
        val transparentColorInt = baseColor.copy(alpha = 0f).toArgb()
        drawBehind.drawIntoCanvas {
            it.drawPath(
                path,
                Paint()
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
