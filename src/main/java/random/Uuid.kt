/*
 * Holds a 128-bit value as two Longs, with equality on both halves, unsigned ordering and a
 * 36-character text form with dashes.
 */
package random

import java.io.Serializable

public class Uuid(
    public val mostSignificantBits: Long,
    public val leastSignificantBits: Long,
) : Comparable<Uuid>, Serializable {
    public companion object {
        public val NIL: Uuid = Uuid(0L, 0L)
    }

    public override fun toString(): String {
        // Five runs of 4, 2, 2, 2 and 6 bytes give 8, 4, 4, 4 and 12 characters, and the four
        // dashes fill 8, 13, 18 and 23, so all 36 bytes are written.
        val buffer = ByteArray(36)
        with(UuidCodec) {
            mostSignificantBits.formatBytesInto(buffer, 0, 0, 4)
            buffer[8] = '-'.code.toByte()
            mostSignificantBits.formatBytesInto(buffer, 9, 4, 6)
            buffer[13] = '-'.code.toByte()
            mostSignificantBits.formatBytesInto(buffer, 14, 6, 8)
            buffer[18] = '-'.code.toByte()
            leastSignificantBits.formatBytesInto(buffer, 19, 0, 2)
            buffer[23] = '-'.code.toByte()
            leastSignificantBits.formatBytesInto(buffer, 24, 2, 8)
        }

        return buffer.decodeToString()

    }

    public override operator fun compareTo(other: Uuid): Int {
        if (mostSignificantBits != other.mostSignificantBits) {
            return mostSignificantBits.ulongCompare(other.mostSignificantBits)
        }
        return leastSignificantBits.ulongCompare(other.leastSignificantBits)
    }

    /**
     * Flipping the sign bit turns signed order into unsigned: -1L becomes larger than 1L.
     */
    @Suppress("nothing_to_inline")
    private inline fun Long.ulongCompare(other: Long) = (this xor Long.MIN_VALUE).compareTo(other xor Long.MIN_VALUE)

    public override fun equals(other: Any?): Boolean =
        this === other || (other is Uuid
                && mostSignificantBits == other.mostSignificantBits
                && leastSignificantBits == other.leastSignificantBits)

    /**
     * Uuid(a, b) and Uuid(b, a) get the same hash.
     */
    public override fun hashCode(): Int = (mostSignificantBits xor leastSignificantBits).hashCode()
}
