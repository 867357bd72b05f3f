package app.ui2

import androidx.compose.ui.unit.Density
import unit.DurationValue

class PackedOffsetShift(
    private val itemSpacing: Float,
    private val itemCount: Float,
    private val packedOffset: Long,
) : (Density) -> DurationValue {
    override fun invoke(markerTag: Density): DurationValue {
        // Half of the span beyond one item, e.g. 5 items at 10 spacing gives (50 - 10) / 2 = 20
        // before converting to pixels.
        val halfSpan = markerTag.toPx((itemCount * itemSpacing - itemSpacing) / 2).toInt()
        // x sits in the high 32 bits, y in the low 32 bits; both move back by half the extra span
        val normalizedX = ((packedOffset shr 32).toInt() - halfSpan).toLong()
        val normalizedY = ((packedOffset and 0xFFFFFFFFL).toInt() - halfSpan).toLong()
        // Masking y keeps a negative low half from sign-extending over the x bits.
        return DurationValue((normalizedX shl 32) or (normalizedY and 0xFFFFFFFFL))
    }
}
