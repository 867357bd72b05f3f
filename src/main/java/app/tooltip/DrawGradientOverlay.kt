/*
 * Content draw lambda that draws the content first. While the animated value is above zero, it
 * then draws a rounded rectangle over the stored bounds, filled with a radial gradient centered on
 * that rectangle. The animated value is the gradient radius, and the gradient runs from
 * transparent at an inner stop to black at the edge.
 */
package app.tooltip

import f2.Color
import f2.RadialGradient
import app.store.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class DrawGradientOverlay(
    private val animate: State<*>,
    private val color: Long,
    private val alphaValue: Long,
    private val offsetX: Float,
    private val offsetY: Long
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        val progress = this.animate
        // At 0 or below, only the content is drawn.
        if ((progress.value as Number).toFloat() > 0.0f) {
            // Position and size are each packed as two float bit patterns in one long
            val topLeft = this.color
            val left = Float.fromBits((topLeft shr 32).toInt())
            val size = this.alphaValue
            val widthBits = (size shr 32).toInt()
            val width = Float.fromBits(widthBits)
            val half = 2f
            val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
            val centerY = Float.fromBits((size and 0xffffffffL).toInt()) / half + top
            // For example, top-left (10, 20) and size (200, 100) give the center (110, 70), packed
            // back into one long the same way.
            val center = ((width / half + left).toRawBits().toLong() shl 32) or
                (centerY.toRawBits().toLong() and 0xffffffffL)
            val stops = arrayOf(
                Pair((Float.fromBits(widthBits) / half - offsetX) / (Float.fromBits(widthBits) / half), Color(Color.Transparent)),
                Pair(1.0f, Color(Color.Black))
            )
            val radius = (progress.value as Number).toFloat()
            val colors = ArrayList<Color>(2)
            for (index in 0 until 2) {
                colors.add(Color(stops[index].second.value))
            }
            val offsets = ArrayList<Float>(2)
            for (index in 0 until 2) {
                offsets.add(stops[index].first.toFloat())
            }
            DrawScope.drawRoundRect(drawScope, RadialGradient(colors, offsets, center, radius), this.color, this.alphaValue, this.offsetY, null, 112)
        }
    }

}
