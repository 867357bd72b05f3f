/*
 * Percent-encodes and decodes strings over the range from pos up to limit. Both directions first
 * scan for a character that needs work and return a plain substring if none is found. Only then do
 * they build an okio Buffer, copy the untouched prefix and process the rest. Encoding writes a
 * selected code point's UTF-8 bytes, each as '%' plus two uppercase hex digits. Decoding writes
 * escaped bytes raw and reads the buffer back as UTF-8, so multi-byte sequences recombine.
 */
package percent.codec

import okio.Buffer
import util.HexUtil

object PercentCodec {
    /**
     * Indexed by a nibble 0..15; for example, byte 0xC3 maps to 'C' and '3'.
     */
    @JvmField
    val HEX_DIGITS =
        charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'A',
            'B',
            'C',
            'D',
            'E',
            'F'
        )

    @JvmStatic
    @JvmOverloads
    fun percentEncode(
        s: String,
        pos: Int = 0,
        limit: Int = s.length,
        encodeSet: String,
        alreadyEncoded: Boolean = false,
        strictPercent: Boolean = false,
        plusIsSpace: Boolean = false,
        allowUnicode: Boolean = false
    ): String = percentEncodeInternal(
        s,
        pos,
        limit,
        encodeSet,
        alreadyEncoded,
        strictPercent,
        plusIsSpace,
        allowUnicode
    )

    /**
     * Encodes control characters, DEL, non-ASCII unless allowUnicode is set, characters in
     * encodeSet, and '+' when plusIsSpace is set. It also encodes '%' unless alreadyEncoded is
     * set; under strictPercent, a '%' that doesn't start a valid escape is still encoded. Example:
     * "a b" with encodeSet " " returns "a%20b".
     */
    @JvmStatic
    fun percentEncodeInternal(
        s: String,
        pos: Int,
        limit: Int,
        encodeSet: String,
        alreadyEncoded: Boolean,
        strictPercent: Boolean,
        plusIsSpace: Boolean,
        allowUnicode: Boolean
    ): String {
        var i = pos
        while (i < limit) {
            val codePoint = s.codePointAt(i)
            if (codePoint < 0x20 || codePoint == 127 ||
                codePoint >= 128 && !allowUnicode ||
                codePoint.toChar() in encodeSet ||
                codePoint == '%'.code && (!alreadyEncoded || strictPercent && !isPercentEscapeAt(i, s, limit)) ||
                codePoint == '+'.code && plusIsSpace
            ) {
                // Slow path: copy the unchanged prefix and encode the rest
                val out = Buffer()
                // Everything before i already passed the check, so it is copied verbatim.
                out.writeUtf8(s, pos, i)
                // Scratch buffer, created on first use, that turns one code point into its UTF-8
                // bytes for escaping.
                var encoded: Buffer? = null
                while (i < limit) {
                    val codePoint1 = s.codePointAt(i)
                    if (alreadyEncoded && (codePoint1 == '\t'.code || codePoint1 == '\n'.code ||
                            codePoint1 == '\u000C'.code || codePoint1 == '\r'.code)
                    ) {
                        // Whitespace is dropped from already encoded input
                    } else if (codePoint1 == ' '.code && encodeSet === " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~") {
                        // Form encoding writes spaces as '+'
                        out.writeUtf8("+")
                    } else if (codePoint1 == '+'.code && plusIsSpace) {
                        // A literal '+' in raw input becomes %2B so it is not later read as a
                        // space.
                        out.writeUtf8(if (alreadyEncoded) "+" else "%2B")
                    } else if (codePoint1 < 0x20 || codePoint1 == 127 ||
                        codePoint1 >= 128 && !allowUnicode ||
                        codePoint1.toChar() in encodeSet ||
                        codePoint1 == '%'.code && (!alreadyEncoded || strictPercent &&
                            !isPercentEscapeAt(i, s, limit))
                    ) {
                        if (encoded == null) {
                            encoded = Buffer()
                        }
                        encoded.writeUtf8CodePoint(codePoint1)
                        while (!encoded.exhausted()) {
                            // Masking keeps the byte unsigned; for example, U+00E9 yields bytes
                            // 0xC3 0xA9 and writes %C3%A9.
                            val b = encoded.readByte().toInt() and 0xff
                            out.writeByte('%'.code)
                            out.writeByte(HEX_DIGITS[(b shr 4) and 0xf].code)
                            out.writeByte(HEX_DIGITS[b and 0xf].code)
                        }
                    } else {
                        out.writeUtf8CodePoint(codePoint1)
                    }
                    // charCount advances by 2 for supplementary code points, so surrogate pairs
                    // are not split.
                    i += Character.charCount(codePoint1)
                }
                return out.readUtf8()
            }
            i += Character.charCount(codePoint)
        }
        return s.substring(pos, limit)
    }

    /**
     * True only when s[i] is '%' followed by two hex digits that lie before limit. With s = "%41"
     * and limit 3, i = 0 passes since 2 < 3.
     */
    @JvmStatic
    fun isPercentEscapeAt(i: Int, s: String, limit: Int): Boolean {
        return i + 2 < limit && s[i] == '%' &&
            HexUtil.hexToInt(s[i + 1]) != -1 &&
            HexUtil.hexToInt(s[i + 2]) != -1
    }

    /**
     * Returns the substring untouched when it has no '%' (and no '+' under plusIsSpace). Otherwise
     * it copies the prefix and decodes from the first such character. Example: "a%41+b" with
     * plusIsSpace gives "aA b".
     */
    @JvmStatic
    @JvmOverloads
    fun percentDecode(s: String, pos: Int = 0, limit: Int = s.length, plusIsSpace: Boolean = false): String {
        for (i in pos until limit) {
            val c = s[i]
            if (c == '%' || (c == '+' && plusIsSpace)) {
                val out = Buffer()
                out.writeUtf8(s, pos, i)
                percentDecode(out, s, i, limit, plusIsSpace)
                return out.readUtf8()
            }
        }
        return s.substring(pos, limit)
    }

    private fun percentDecode(out: Buffer, encoded: String, pos: Int, limit: Int, plusIsSpace: Boolean) {
        var i = pos
        while (i < limit) {
            when (val codePoint = encoded.codePointAt(i)) {
                '%'.code -> {
                    // A '%' without two hex digits after it inside the range, like "%4" or "%zz",
                    // is kept as a literal '%'.
                    if (i + 2 < limit) {
                        val d1 = encoded[i + 1]
                        val d2 = encoded[i + 2]
                        val d1Decoded = HexUtil.hexToInt(d1)
                        val d2Decoded = HexUtil.hexToInt(d2)
                        if (d1Decoded != -1 && d2Decoded != -1) {
                            out.writeByte((d1Decoded shl 4) + d2Decoded)
                            // Together with the charCount of '%', this skips all three characters,
                            // and continue avoids the shared increment below.
                            i += 2
                            i += Character.charCount(codePoint)
                            continue
                        }
                    }
                    out.writeUtf8CodePoint(codePoint)
                }
                '+'.code -> {
                    if (plusIsSpace) {
                        out.writeByte(' '.code)
                    } else {
                        out.writeUtf8CodePoint(codePoint)
                    }
                }
                else -> out.writeUtf8CodePoint(codePoint)
            }
            i += Character.charCount(codePoint)
        }
    }
}
