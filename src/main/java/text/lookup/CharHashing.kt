/*
 * Static helpers for text parsing: a case-insensitive hash over a range of chars, and a thrower
 * for a bad digit in a number.
 */
package text.lookup

import app.action2.SwitchFunction
import app.functions4.LambdaDispatcher
import app.listener.Listener
import app.ui.compose11.ComposeHelpers

internal abstract class CharHashing {
    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        init {
            ComposeHelpers.create(Listener.DEFAULT, SwitchFunction(23), LambdaDispatcher(2))
            // hex digit value for each char code, -1 for chars that are no hex digit
            (0..255).map { code ->
                when (code) {
                    in 48..57 -> code - 48L
                    in 97..102 -> code - 97L + 10
                    in 65..70 -> code - 65L + 10
                    else -> -1L
                }
            }.toLongArray()
            // lowercase hex digit chars as bytes
            (0..15).map { digit ->
                (if (digit < 10) '0' + digit else 'a' + digit - 10).code.toByte()
            }.toByteArray()
        }

        /**
         * Lowercases ASCII A–Z only (codes 65..90 plus 32) and folds each code as hash * 31 +
         * code, overflowing silently. For example, "Ab" gives 97, then 97 * 31 + 98 = 3105, and an
         * empty range returns 0.
         */
        @JvmStatic
        fun hashIgnoreCase(value: CharSequence, start: Int, end: Int): Int {
            var hash = 0
            for (i in start until end) {
                var intValue = value[i].code
                // Letters outside ASCII are not folded, so they hash by case.
                if (intValue in 65..90) {
                    intValue += 32
                }
                hash = hash * 31 + intValue
            }
            return hash
        }

        /**
         * Always throws. The message holds the whole value and the character at index.
         */
        @JvmStatic
        fun invalidDigit(value: TextBuffer, index: Int) {
            throw NumberFormatException("Invalid number: $value, wrong digit: ${value[index]} at position $index")
        }
    }
}
