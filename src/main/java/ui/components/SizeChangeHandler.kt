/*
 * Callback that turns layout measurements into dp, chosen by mode: a size is passed to
 * CommonUtils.touchSize, and a root position becomes a packed dp offset stored in svcHolder.
 */
package ui.components

import app.functions.CommonUtils
import app.measure.Coordinates
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import app.units.PackedOffset
import app.units.PackedSize

// Converts measured pixel values to dp and hands them to the holder
class SizeChangeHandler(private val mode: Int, private val ctx: Density, private val svcHolder: MutableState<PackedOffset>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Only the upper 32 bits of the packed size are used, and they are read as integer
                // pixels.
                CommonUtils.touchSize(ctx.toDp(((p1 as PackedSize).value shr 32).toInt()), svcHolder)
            }
            else -> {
                val coordinates = p1 as Coordinates
                // Each half of the root position holds float bits; each is converted to dp and
                // packed back into the same half.
                val dpPacked = (ctx.toDp(Float.fromBits((coordinates.mapToRoot(0L) ushr 32).toInt()))
                    .toRawBits().toLong() shl 32) or ((ctx.toDp(Float.fromBits((coordinates.mapToRoot(0L) and 0xFFFFFFFFL).toInt()))).toRawBits().toLong() and 0xFFFFFFFFL)
                svcHolder.value = PackedOffset(dpPacked)
            }
        }
    }
}
