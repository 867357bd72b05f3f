/*
 * Converts Longs to text bytes through the f_2.a lookup table and packs eight bytes back into a
 * Long, most significant first.
 */
package random

import kotlin.text.f_2

object UuidCodec {
    
    fun Long.formatBytesInto(dst: ByteArray, offset: Int, startIndex: Int, endIndex: Int) {
        var bufferIndex = offset
        // Bytes count from the top: startIndex 4 and endIndex 6 visit shifts of 24 then 16 bits,
        // writing four bytes at offset.
        for (index in (7 - startIndex) downTo (8 - endIndex)) {
            val byte = (this shr (index * 8)) and 0xFF
            val digits = f_2.a[byte.toInt()]
            dst[bufferIndex++] = (digits shr 8).toByte()
            dst[bufferIndex++] = digits.toByte()
        }
    }

    fun ByteArray.bytesToLong(offset: Int) =
            (this[offset    ].toLong() and 0xFF shl 56) or
            (this[offset + 1].toLong() and 0xFF shl 48) or
            (this[offset + 2].toLong() and 0xFF shl 40) or
            (this[offset + 3].toLong() and 0xFF shl 32) or
            (this[offset + 4].toLong() and 0xFF shl 24) or
            (this[offset + 5].toLong() and 0xFF shl 16) or
            (this[offset + 6].toLong() and 0xFF shl 8)  or
            (this[offset + 7].toLong() and 0xFF)

}
