/*
 * Draw lambda for a card outline whose path is a rounded shape sized from 0.4 times
 * contentScale.maxWidth(). Kind 0 strokes that path in the style's background color, or in a fixed
 * fallback color. Any other kind first strokes the path with an Android paint carrying a shadow
 * layer from the style's shadow. It then strokes the path again in the background color, or,
 * without one, in black tinted through a blend color filter. animate is used as the theme flag for
 * every color lookup.
 */
package app.tooltip

import layout.ContentScale

import f2.BlendColorFilter
import f2.Color
import f2.GraphicsFunctions
import androidx.compose.ui.graphics.drawscope.DrawScope
import h2.Stroke
import u20.ColorHelper
import app.storage2.ShapePaths
import x3.Dp

class DrawBehindShadow(
    private val contentScale: ContentScale,
    private val animate: Boolean,
    private val kind: Int
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        when (kind) {
            0 -> {
                // For example, maxWidth() 50 passes 20 to roundedPath.
                val path = ShapePaths.roundedPath(drawScope, (contentScale.maxWidth() * 0.4).toFloat())
                val cardStyle = contentScale.style
                val color = cardStyle?.backgroundColor
                val fillColor = if (color != null) {
                    ColorHelper.toColor(
                        color,
                        animate
                    )
                } else GraphicsFunctions.color(0xFFEFEFEFL)
                // The stroke width in pixels is the offsetState Dp value converted with toPx.
                DrawScope.drawPath(
                    drawScope, path, fillColor, 0.0f,
                    Stroke(drawScope.toPx((contentScale.offsetState.value as Dp).value), 0.0f, 0, 0, 30), null, 52
                )
            }
            else -> {
                val strokeWidth = contentScale.offsetState
                val path = ShapePaths.roundedPath(drawScope, (contentScale.maxWidth() * 0.4).toFloat())
                val cardStyle = contentScale.style
                val isDark = animate
                if (cardStyle != null) {
                    val shadow = cardStyle.shadow
                    if (shadow != null) {
                        // The paint's own color is the shadow color at alpha 0, while
                        // setShadowLayer gets the full shadow ARGB, with radius and offsets
                        // converted to pixels.
                        val shadowColor = ColorHelper.toColor(shadow.color, isDark)
                        val shadowArgb = GraphicsFunctions.toArgb(shadowColor)
                        val transparentArgb = GraphicsFunctions.toArgb(Color.withAlpha(0.0f, shadowColor))
                        val canvas = drawScope.drawContext().canvas()
                        val paint = GraphicsFunctions.paint()
                        paint.setStyle(1)
                        paint.setStrokeWidth(drawScope.toPx((strokeWidth.value as Dp).value))
                        val frameworkPaint = paint.internalPaint
                        frameworkPaint.color = transparentArgb
                        frameworkPaint.setShadowLayer(
                            drawScope.toPx(shadow.radius.toFloat()), drawScope.toPx(shadow.x.toFloat()), drawScope.toPx(
                                shadow.y.toFloat()
                            ),
                            shadowArgb
                        )
                        // This is drawn directly on the underlying canvas before the visible
                        // stroke, so the later stroke paints over it.
                        canvas.drawPath(path, paint)
                    }
                }
                val background = cardStyle?.backgroundColor
                val fillColor: Color? = if (background != null) {
                    Color(ColorHelper.toColor(background, isDark))
                } else null
                val stroke = Stroke(drawScope.toPx((strokeWidth.value as Dp).value), 0.0f, 0, 0, 30)
                // Without a background color, the stroke uses black with a fixed tint blend filter
                // instead of a fallback color as in kind 0.
                if (fillColor != null) {
                    DrawScope.drawPath(drawScope, path, fillColor.value, 0.0f, stroke, null, 52)
                } else {
                    val black = Color.Black
                    val tint = GraphicsFunctions.color(0xB3FFFFFFL)
                    DrawScope.drawPath(drawScope, path, black, 0.0f, stroke, BlendColorFilter(tint, 22), 36)
                }
            }
        }
    }

}
