/*
 * A ForegroundStyle backed by a brush: a() gives the alpha, b() an unspecified colour and c() the
 * brush.
 */
package ui.brush

import androidx.compose.ui.graphics.Brush
import graphics.BrushValue
import graphics.ColorValue

class BrushStyle(
    private val value: BrushValue,
    private val alpha: Float
) : ForegroundStyle {
    override fun a(): Float = alpha

    override fun b(): Long = ColorValue.Unspecified

    override fun c(): Brush = value

    override fun equals(other: Any?): Boolean {
        if(this===other) return true
        if(other !is BrushStyle) return false
        if(value!=other.value) return false
        // Explicit compareTo on floats counts NaN as equal to NaN and tells 0.0f apart from -0.0f,
        // which keeps equals consistent with Float.hashCode in hashCode.
        return(alpha compareTo other.alpha)==0
    }

    override fun hashCode(): Int = (0 * 31 + value.hashCode()) * 31 + alpha.hashCode()
    override fun toString(): String = "BrushStyle(value=$value, alpha=$alpha)"
}
