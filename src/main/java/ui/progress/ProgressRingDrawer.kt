package ui.progress

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Draw body of a segmented progress ring: a full track, thin rings along the track's outer and
 * inner edges, one arc per segment with a positive fraction (drawn counter-clockwise from the top),
 * and radial separator lines between the segments when there is more than one.
 *
 * [strokeWidth] and [innerStrokeWidth] are converted to pixels via [toPx] inside draw.
 */
class ProgressRingDrawer(
    private val strokeWidth: Dp,
    private val innerStrokeWidth: Dp,
    private val trackColor: Color,
    private val innerColor: Color,
    private val segments: List<Segment>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope): Unit =
        with(drawScope) {
            val strokePx = strokeWidth.toPx()
            val innerStrokePx = innerStrokeWidth.toPx()
            val diameter = size.minDimension
            val canvasWidth = size.width
            val canvasHeight = size.height
            // Inset by half the stroke so the stroke stays inside the shorter side, e.g. 200px
            // diameter, 20px stroke gives radius 90.
            val arcRadius = (diameter - strokePx) / 2f

            // Centres the arc's bounding box on a non-square canvas; the extra strokePx/2 offsets
            // the inset above.
            val arcLeft = (canvasWidth - diameter + strokePx) / 2f
            val arcTop = (canvasHeight - diameter + strokePx) / 2f
            val arcSize = Size(arcRadius * 2f, arcRadius * 2f)

            // Full track ring
            drawArc(
                color = trackColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = Offset(arcLeft, arcTop),
                size = arcSize,
                style = Stroke(width = strokePx),
            )

            // Thin ring along the track's outer edge
            val bandRadius = arcRadius + strokePx / 2f
            // Radius arcRadius + strokePx/2 puts this ring on the track's outer edge, e.g. 90 + 10
            // = 100.
            drawArc(
                color = innerColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = Offset((canvasWidth - bandRadius * 2f) / 2f, (canvasHeight - bandRadius * 2f) / 2f),
                size = Size(bandRadius * 2f, bandRadius * 2f),
                style = Stroke(width = innerStrokePx),
            )

            // Thin ring along the track's inner edge
            val innerArcRadius = arcRadius - strokePx / 2f
            // Radius arcRadius - strokePx/2 puts this ring on the track's inner edge, e.g. 90 - 10
            // = 80.
            drawArc(
                color = innerColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = Offset(
                    (canvasWidth - innerArcRadius * 2f) / 2f,
                    (canvasHeight - innerArcRadius * 2f) / 2f,
                ),
                size = Size(innerArcRadius * 2f, innerArcRadius * 2f),
                style = Stroke(width = innerStrokePx),
            )

            // Zero or negative fractions are dropped so they neither draw nor add a separator.
            val nonZero = segments.filter { it.fraction > 0f }

            // Per-segment draw + collect boundary angles for separator lines
            var startAngle = -90f
            val segmentBoundaries = mutableListOf<Float>()
            for (segment in nonZero) {
                // Fractions are not normalised: if they sum above 1 the arcs overlap past a full
                // turn.
                val sweep = segment.fraction * 360f

                // Negative sweep draws counter-clockwise; -90 degrees is the top in screen
                // coordinates, where y grows downward.
                drawArc(
                    color = segment.color,
                    startAngle = startAngle,
                    sweepAngle = -sweep,
                    useCenter = false,
                    topLeft = Offset(arcLeft, arcTop),
                    size = arcSize,
                    style = Stroke(width = strokePx),
                )
                startAngle += -sweep

                // Each segment's end angle is recorded, including the last, so a full ring gets a
                // separator at the top as well.
                segmentBoundaries.add(startAngle)
            }

            // Radial separator lines between segments
            if (nonZero.size > 1) {
                val centerX = canvasWidth / 2f
                val centerY = canvasHeight / 2f
                for (angle in segmentBoundaries) {
                    val radians = Math.toRadians(angle.toDouble())
                    val cos = Math.cos(radians).toFloat()
                    val sin = Math.sin(radians).toFloat()
                    // The line spans from the inner ring to the outer ring, crossing the track's
                    // whole width.
                    drawLine(
                        color = innerColor,
                        start = Offset(innerArcRadius * cos + centerX, innerArcRadius * sin + centerY),
                        end = Offset(cos * bandRadius + centerX, sin * bandRadius + centerY),
                        strokeWidth = innerStrokePx,
                    )
                }
            }
        }
}
