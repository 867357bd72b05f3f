/*
 * Draws a filled oval marker in the leading margin on the line where the span starts, sized by the
 * text size and marker height and centred on that line. Two derived integers place it:
 * linePosition moves the marker left of the margin's x, and stretchFactor becomes the reserved
 * margin width when it is negative. The paint's style is switched to fill for the draw and
 * restored afterwards.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Density
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Leading margin span that draws a marker in front of the line where the span starts.
 */
class HangingIndentSpan(
    val lyricsTextSize: Float,
    val markerHeight: Float,
    titleMediumSize: Float,
    density: Density,
    titleSmallSize: Float
) : LeadingMarginSpan {
    /**
     * Rounded sum of the two sizes; for example 16f plus 16f gives 32.
     */
    val linePosition: Int = (lyricsTextSize + titleMediumSize).roundToInt()
    /**
     * With titleSmallSize 14f and linePosition 32 this is -18.
     */
    val stretchFactor: Int = titleSmallSize.roundToInt() - linePosition

    /**
     * Every line gets the same margin: a negative stretchFactor such as -18 gives 18 px, and zero
     * or a positive value gives none.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return if (stretchFactor < 0) abs(stretchFactor) else 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        canvas ?: return

        // Vertical centre of the line
        val centerY = (top + bottom) / 2.0f
        // The marker starts linePosition px before x and is clamped to 0; for example x 10 and
        // linePosition 32 give 0.
        val markerX = (x - linePosition).coerceAtLeast(0)

        // Only the line containing the span's start draws the marker, so wrapped lines keep the
        // margin but show no marker.
        if ((text as Spanned).getSpanStart(this) == start && paint != null) {
            val originalStyle = paint.style
            val drawStyle: DrawStyle = Fill
            when (drawStyle) {
                Fill -> paint.style = Paint.Style.FILL
                else -> throw NoWhenBranchMatchedException()
            }

            // Width in the high 32 bits, height in the low 32 bits
            val markerSize = (lyricsTextSize.toRawBits().toLong() shl 32) or
                (markerHeight.toRawBits().toLong() and 0xffffffffL)
            // The unpacked width and height are lyricsTextSize and markerHeight. In right-to-left
            // text (dir not above 0) the oval extends leftward from markerX, and otherwise it
            // extends rightward.
            val drawMarker = {
                val width = Float.fromBits((markerSize ushr 32).toInt())
                val height = Float.fromBits((markerSize and 0xffffffffL).toInt())
                val left = if (dir > 0) markerX.toFloat() else markerX - width
                canvas.drawOval(left, centerY - height / 2f, left + width, centerY + height / 2f, paint)
            }

            // NaN means no alpha override; the paint's alpha is used as is
            val alpha = Float.NaN
            var previousAlpha: Int? = null
            if (!alpha.isNaN()) {
                previousAlpha = paint.alpha
                paint.alpha = Math.rint(alpha.toDouble()).toFloat().toInt()
            }
            drawMarker()
            if (previousAlpha != null) {
                paint.alpha = previousAlpha
            }
            // Restoring the style keeps later drawing with this shared paint unaffected.
            paint.style = originalStyle
        }
    }
}
