/*
 * Single callback class whose kind picks how an incoming value, such as a packed offset, an Int or
 * LayoutCoordinates, is reduced to one Int and written into the shared IntRangeState. The cast in
 * each branch fails if the caller passes a different type.
 */
package app.ui.lazy

import app.store.IntRangeState
import geometry.PackedOffset
import androidx.compose.ui.layout.LayoutCoordinates
import layout.LayoutUtils

class OnPositionedSetter(val state: IntRangeState, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(coords: Any?) {
        when (kind) {
            0 -> {
                val coords = coords as PackedOffset
                // only the low 32 bits of the packed value are used
                if ((coords.packedValue and 0xffffffffL).toInt() > state.getIntValue()) {
                    state.setIntValue((coords.packedValue and 0xffffffffL).toInt())
                }
            }

            1 -> {
                val coords = coords as Int
                state.setIntValue(coords.toInt())
            }

            2 -> {
                val coords = coords as Int
                state.setIntValue(coords.toInt())
            }

            3 -> {
                val coords = coords as LayoutCoordinates
                state.setIntValue(coords.size().toInt())
            }

            4 -> {
                val coords = coords as LayoutCoordinates
                state.setIntValue(coords.size().toInt())
            }

            5 -> {
                val coords = coords as LayoutCoordinates
                val o = (coords.parent()?.localPositionOf(coords, 0L))
                // A missing parent falls back to 0L, which gives 0. The low 32 bits are read as
                // Float bits and then truncated toward zero.
                state.setIntValue(Float.fromBits((o ?: 0L).toInt()).toInt())
            }

            6 -> {
                val coords = coords as LayoutCoordinates
                // Same bit conversion as kind 5, but applied to the root-relative position.
                state.setIntValue(Float.fromBits(coords.localToRoot(0L).toInt()).toInt())
            }

            7 -> {
                val coords = coords as Int
                state.setIntValue(coords.toInt())
            }

            8 -> {
                val coords = coords as Int
                state.setIntValue(coords.toInt())
            }

            9 -> {
                val coords = coords as LayoutCoordinates
                // The top of the bounds is truncated toward zero before it is stored.
                state.setIntValue(LayoutUtils.bounds(coords, true).top.toInt())
            }

            10 -> {
                val coords = coords as LayoutCoordinates
                state.setIntValue(coords.size().toInt())
            }

            else -> {
                val coords = coords as LayoutCoordinates
                state.setIntValue(LayoutUtils.bounds(coords, true).top.toInt())
            }
        }
    }
}
