/*
 * Holds the floating button's state: observable flags and offsets, the last measured container
 * size and two rects. ViewStateLambda writes lastSize and calls setOffset when the container is
 * measured. setOffset updates the offset states and the button rect, then stores a snapped
 * position in the companion's lastOffset.
 */
package app.ui2

import androidx.compose.ui.unit.Density
import app.store.ComposeHelpers

import app.ui.helpers.UiUtils

/**
 * Position and visibility state of the floating button, kept inside the safe area.
 */
class SafeAreaState(
    val debugMode: UiUtils,
    val density: Density,
    val safeAreaInsets: g0.z0_2,
    hidden: Boolean,
) {
    /**
     * Side length of the square button. It is passed through density.j0 wherever a pixel value is
     * needed.
     */
    val toolbarHeight: Float = 56f

    val visible: y.i0_2
    val expanded: y.i0_2
    val pinned: y.i0_2
    val offsetX: h1.g1_2
    val offsetY: h1.g1_2
    val anchor: y.i0_2

    val sizeX: h1.k1_2
    val sizeY: h1.k1_2
    val animating: h1.k1_2

    /**
     * Packed container size: width in the high 32 bits and height as an Int in the low 32 bits. It
     * is compared against and written by ViewStateLambda.
     */
    var lastSize: Long = 0L
    var startOffset: e2.c_2
    var endOffset: e2.c_2

    init {
        visible    = y.i0_2(!hidden)
        expanded   = y.i0_2(false)
        pinned     = y.i0_2(false)
        offsetX    = h1.g1_2(-1f)
        offsetY    = h1.g1_2(-1f)
        anchor     = y.i0_2(null)

        sizeX      = ComposeHelpers.mutableStateOf(null)
        sizeY      = ComposeHelpers.mutableStateOf(false)
        animating  = ComposeHelpers.mutableStateOf(false)

        // empty rects at the origin
        startOffset = l30.c_2.q(
            (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFFFFFFL),
            (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFFFFFFL),
        )
        endOffset   = l30.c_2.q(
            (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFFFFFFL),
            (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFFFFFFL),
        )
    }

    /**
     * Example: a width of 1080 and j0(56f) of 154 give x 463. y is j0(padding) plus j0 of the top
     * inset.
     */
    fun centerOffset(): Long {
        val w = (lastSize shr 32).toInt().toFloat()
        val centerX = (w - density.j0(toolbarHeight)) / 2
        val top = density.j0(safeAreaInsets.c())
        val y = density.j0(padding) + top
        return (centerX.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun setOffset(offsetX: Float, offsetY: Float) {
        this.offsetX.g(offsetX)
        this.offsetY.g(offsetY)
        val topLeft = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xFFFFFFFFL)
        val density = this.density
        val w = density.j0(toolbarHeight)
        val h = density.j0(toolbarHeight)
        // Button rect from topLeft with a size of w by h, packed width-high like the other pairs.
        this.endOffset = l30.c_2.q(topLeft, (h.toRawBits().toLong() and 0xFFFFFFFFL) or (w.toRawBits().toLong() shl 32))
        val centerX = density.j0(toolbarHeight) / 2 + offsetX
        val w2 = (lastSize shr 32).toInt()
        // snap to the nearer horizontal edge
        val newX = if (centerX < w2 / 2) {
            0f
        } else {
            w2 - density.j0(toolbarHeight)
        }
        // Only the snapped x and the unchanged y are kept here; the offsetX and offsetY states
        // keep the unsnapped values.
        lastOffset = (offsetY.toRawBits().toLong() and 0xFFFFFFFFL) or (newX.toRawBits().toLong() shl 32)
    }

    /**
     * lastOffset lives in the companion, so every instance reads and writes the same value.
     */
    companion object {
        const val padding: Float = 24f
        // last snapped position, written by setOffset
        var lastOffset: Long = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
