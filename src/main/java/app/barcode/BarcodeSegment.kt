/*
 * Encodes a string into a bit buffer, either as decimal digits or as characters from the
 * 45-character alphanumeric set, packing several characters into fixed bit widths. mode picks both
 * the encoding mode handed to Segment and the packing used in write. size reports the character
 * count in both branches.
 */
package app.barcode

import app.encoding.EncodingMode
import app.interop.Segment
import app.store.BitBuffer

class BarcodeSegment(data: String, val mode: Int) : Segment(
    if (mode == 1) EncodingMode.NUMBERS else EncodingMode.UPPER_ALPHA_NUM,
    data
) {
    override fun size(): Int {
        return when (mode) {
            0 -> {
                (data as String).length
            }
            else -> {
                (data as String).length
            }
        }
    }

    override fun write(buffer: BitBuffer) {
        val text = data as String
        var i = 0
        val len = text.length
        when (mode) {
            0 -> {
                // Two characters per 11 bits, a trailing single one in 6 bits.
                while (i + 1 < len) {
                    // For example, "AB" gives 10 * 45 + 11 = 461; the largest pair, 44 * 45 + 44 =
                    // 2024, still fits in 11 bits.
                    val value = alphanumValue(text[i]) * 45 + alphanumValue(text[i + 1])
                    buffer.append(value, 11)
                    i += 2
                }
                if (i < len) buffer.append(alphanumValue(text[i]), 6)
            }
            else -> {
                // Three digits per 10 bits, the remaining one or two in 4 or 7 bits.
                while (i + 2 < len) {
                    // For example, "12345" writes 123 in 10 bits, then 45 in 7 bits; a character
                    // that is not a digit makes toInt throw NumberFormatException.
                    val value = text.substring(i, i + 3).toInt()
                    buffer.append(value, 10)
                    i += 3
                }
                if (i < len) {
                    when (len - i) {
                        1 -> buffer.append(text.substring(i, i + 1).toInt(), 4)
                        2 -> buffer.append(text.substring(i, i + 2).toInt(), 7)
                    }
                }
            }
        }
    }

    /**
     * Lowercase letters are outside the set and throw.
     */
    companion object {
        // Index of a character in the 45-character alphanumeric set.
        @JvmStatic
        fun alphanumValue(c: Char): Int = when (c) {
            in '0'..'9' -> c - '0'
            in 'A'..'Z' -> c - 'A' + 10
            ' ' -> 36
            '$' -> 37
            '%' -> 38
            '*' -> 39
            '+' -> 40
            '-' -> 41
            '.' -> 42
            '/' -> 43
            ':' -> 44
            else -> throw IllegalArgumentException("Illegal character: $c")
        }
    }
}
