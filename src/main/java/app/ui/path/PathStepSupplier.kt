/*
 * Produces one path-related value per call, either by refilling a BorderStyle's path or by
 * measuring a LayoutSpec, with a direction chosen from a shared integer counter. The constructor
 * used fixes mode, and invoke branches on it and casts source to match. The counter is read before
 * building and advanced afterwards, so any other holder of the same IntRef sees, and moves, the
 * same sequence.
 */
package app.ui.path

import app.ui.layout2.LayoutSpec

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.PathFillType
import kotlin.jvm.internal.Ref

class PathStepSupplier : () -> Any? {
    private val source: Any // BorderStyle 或 LayoutSpec
    private val rotation: Ref.IntRef
    private val config: PathConfig
    private val size: Float

    // 标记位，0=BorderPath 风格，1=Layout 风格
    private val mode: Int

    constructor(border: BorderStyle, counter: Ref.IntRef, dimensions: PathConfig, size: Float) {
        mode = 0
        this.source = border
        this.rotation = counter
        this.config = dimensions
        this.size = size
    }

    constructor(layout: LayoutSpec, size: Float, counter: Ref.IntRef, config: PathConfig) {
        mode = 1
        this.source = layout
        this.size = size
        this.rotation = counter
        this.config = config
    }

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val border = source as BorderStyle
                val counter = rotation
                val index = counter.element
                val dir = PathDirections.forIndex(index)
                // The same path object is reset, refilled and returned on every call, so a value
                // returned earlier changes when invoke runs again.
                border.typeface.reset()
                border.typeface.fillType = PathFillType.EvenOdd
                border.shape.apply(border.typeface, border.size, dir)
                if (config.style.settings.rotatePath) {
                    // The angle follows the index read before the increment: 0 gives 0, 1 gives
                    // -90 and 2 gives 90; any other value falls to 180.
                    val angle = when (index) {
                        0 -> 0f
                        1 -> -90f
                        2 -> 90f
                        else -> 180f
                    }
                    // Rotate around the centre of the path
                    val half = size / 2
                    // Moving by -half, rotating and moving back pivots the path about (half,
                    // half); with size 40 the pivot is (20, 20).
                    border.typeface.translate(-Offset(half, half))
                    border.typeface.transform(Matrix().apply { rotateZ(angle) })
                    border.typeface.translate(Offset(half, half))
                }
                // Wraps modulo 3, so a counter starting at 0 yields indices 0, 1, 2, 0 on
                // successive calls.
                counter.element = (counter.element + 1) % 3
                border.typeface
            }
            else -> {
                val layout = source as LayoutSpec
                val counter = rotation
                val dir = PathDirections.forIndex(counter.element)
                val result = layout.measure(size, dir)
                counter.element = (counter.element + 1) % 3
                result
            }
        }
    }
}
