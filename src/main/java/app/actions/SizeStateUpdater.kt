/*
 * Converts layout measurements into density-scaled values and writes them into one shared mutable
 * state, with the kind choosing the measurement. Packed Long values hold width or x in the high 32
 * bits and height or y in the low 32 bits. Most kinds store a Dp through DpStates.setDp, kind 1
 * stores an IntSize and kind 14 a DpOffset. Kind 0 writes nothing and returns a magnifier modifier
 * instead. That modifier's size callback is a kind-1 instance over the same density and state, so
 * any DpSize passed to it is stored there as whole pixels.
 */
package app.actions

import android.os.Build
import dimens.DpStates
import app.functions.MagnifierModifier
import app.functions.MagnifierStyle
import app.functions.MagnifierSupport
import app.cache.query.CommonUtils
import androidx.compose.ui.layout.LayoutCoordinates
import layout.LayoutUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import units.Dp
import units.DpOffset
import units.DpSize
import units.IntSize

/**
 * Converts measured layout dimensions with [density] and stores them in [state]; [kind] selects
 * which dimension is taken. Kind 0 builds the magnifier modifier instead.
 */
class SizeStateUpdater(
    val density: Density,
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Each kind casts the argument to the type it expects; a mismatched argument throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val sourceCenter = arg as () -> Any?
                val center = CallbackAdapter(0, sourceCenter)
                val sizeUpdater = SizeStateUpdater(density, state, 1)
                // When unsupported this throws before a style or modifier is built.
                if (!MagnifierSupport.isSupported()) {
                    throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
                }
                // Only API level 28 exactly gets the Api28 style; every later level gets Default.
                val style = if (Build.VERSION.SDK_INT == 28) MagnifierStyle.Api28 else MagnifierStyle.Default
                return if (MagnifierSupport.isSupported()) MagnifierModifier(center, sizeUpdater, style) else Modifier
            }
            1 -> {
                // Round the dp size to whole pixels and pack it as width/height
                val size = arg as DpSize
                val width = DpSize.width(size.packedValue)
                // Example: 10.4dp wide at density 2 is 20.8px, which rounds to 21 in the high
                // half. The height is masked to 32 bits so a negative value cannot spill into the
                // width bits.
                val packed = (density.roundToPx(width).toLong() shl 32) or
                    (density.roundToPx(DpSize.height(size.packedValue)).toLong() and 0xffffffffL)
                state.value = IntSize(packed)
            }
            2 -> {
                val coordinates = arg as LayoutCoordinates
                // The high 32 bits of the packed size are read as Float bits, which gives the
                // width in pixels.
                val width = Float.fromBits((CommonUtils.toSize(coordinates.size()) shr 32).toInt())
                DpStates.setDp(density.toDp(width), state)
            }
            3 -> {
                val coordinates = arg as LayoutCoordinates
                val width = Float.fromBits((CommonUtils.toSize(coordinates.size()) shr 32).toInt())
                DpStates.setDp(density.toDp(width), state)
            }
            4 -> {
                val coordinates = arg as LayoutCoordinates
                // Only the top edge of the window bounds is kept and converted to dp.
                val top = LayoutUtils.boundsInWindow(coordinates, true).top
                DpStates.setDp(density.toDp(top), state)
            }
            5 -> {
                val coordinates = arg as LayoutCoordinates
                // The low 32 bits of the size are the height in pixels; for example 300px at
                // density 2 is stored as 150dp.
                val height = (coordinates.size() and 0xffffffffL).toInt()
                DpStates.setDp(density.intToDp(height), state)
            }
            6 -> {
                val coordinates = arg as LayoutCoordinates
                val height = (coordinates.size() and 0xffffffffL).toInt()
                DpStates.setDp(density.intToDp(height), state)
            }
            7 -> {
                val height = ((arg as IntSize).packedValue and 0xffffffffL).toInt()
                DpStates.setDp(density.intToDp(height), state)
            }
            8 -> {
                val coordinates = arg as LayoutCoordinates
                val height = (coordinates.size() and 0xffffffffL).toInt()
                DpStates.setDp(density.intToDp(height), state)
            }
            9 -> {
                // Only grows the stored width
                val width = ((arg as IntSize).packedValue shr 32).toInt()
                val dp = density.intToDp(width)
                val current = state
                // The state is written only when the new width is larger. With 120dp stored, a
                // 100dp measurement leaves it unchanged.
                if (Dp.compare(dp, (current.value as Dp).value) > 0) {
                    DpStates.setDp(dp, current)
                }
            }
            10 -> {
                val height = ((arg as IntSize).packedValue and 0xffffffffL).toInt()
                DpStates.setDp(density.intToDp(height), state)
            }
            11 -> {
                val height = ((arg as IntSize).packedValue and 0xffffffffL).toInt()
                DpStates.setDp(density.intToDp(height), state)
            }
            12 -> {
                val coordinates = arg as LayoutCoordinates
                val height = (coordinates.size() and 0xffffffffL).toInt()
                DpStates.setDp(density.intToDp(height), state)
            }
            13 -> {
                val coordinates = arg as LayoutCoordinates
                val height = (coordinates.size() and 0xffffffffL).toInt()
                DpStates.setDp(density.intToDp(height), state)
            }
            14 -> {
                // Bottom-right corner of the layout in window coordinates, in dp
                val coordinates = arg as LayoutCoordinates
                // Passing 0L maps the local origin to window coordinates; x comes from the high
                // bits and y from the low bits.
                val x = Float.fromBits((coordinates.localToWindow(0L) shr 32).toInt())
                val left = density.toDp(x)
                // Example: an origin at x 40px and a width of 200px at density 2 give 20dp plus
                // 100dp, so right is 120dp.
                val right = density.intToDp((coordinates.size() shr 32).toInt()) + left
                val top = density.toDp(Float.fromBits((coordinates.localToWindow(0L) and 0xffffffffL).toInt()))
                val bottom = density.intToDp((coordinates.size() and 0xffffffffL).toInt()) + top
                // The raw bits of the right and bottom values are packed, right high and bottom
                // low, to form the offset.
                val packed = (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                state.value = DpOffset(packed)
            }
            else -> {
                // Right edge of the layout in window coordinates, in dp
                val coordinates = arg as LayoutCoordinates
                // Kind 15 and any other kind not listed end here and store only the right edge.
                val x = Float.fromBits((coordinates.localToWindow(0L) shr 32).toInt())
                val left = density.toDp(x)
                DpStates.setDp(density.intToDp((coordinates.size() shr 32).toInt()) + left, state)
            }
        }
        return Unit
    }
}
