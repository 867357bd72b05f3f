/*
 * Character span that rewrites a TextPaint from a Compose DrawStyle: Fill sets the paint to fill,
 * and Stroke copies width, miter, join and cap onto a stroking paint. Because it is an
 * UpdateAppearance span, it changes only how text is drawn, not how it is measured.
 */
package text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Span that applies a fill or stroke draw style to the text paint.
 */
class PaintStyleSpan(val equals: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(ds: TextPaint?) {
        // A null paint leaves nothing to update.
        ds ?: return
        when (val current = equals) {
            Fill -> {
                ds.style = Paint.Style.FILL
            }
            is Stroke -> {
                ds.style = Paint.Style.STROKE
                ds.strokeWidth = current.width
                ds.strokeMiter = current.miter
                // Clears any path effect left on the paint, so the outline is drawn solid.
                ds.pathEffect = null
                // Joins and caps with no matching Android constant fall back to MITER and BUTT.
                when (current.join) {
                    StrokeJoin.Miter -> ds.strokeJoin = Paint.Join.MITER
                    StrokeJoin.Round -> ds.strokeJoin = Paint.Join.ROUND
                    StrokeJoin.Bevel -> ds.strokeJoin = Paint.Join.BEVEL
                    else -> ds.strokeJoin = Paint.Join.MITER
                }
                when (current.cap) {
                    StrokeCap.Butt -> ds.strokeCap = Paint.Cap.BUTT
                    StrokeCap.Round -> ds.strokeCap = Paint.Cap.ROUND
                    StrokeCap.Square -> ds.strokeCap = Paint.Cap.SQUARE
                    else -> ds.strokeCap = Paint.Cap.BUTT
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
