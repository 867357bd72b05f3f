/*
 * Describes a text style by color, optional font size and optional weight, and its hand-written
 * hashCode and toString report the other style fields as null.
 */
package app.text

import x3.o_2
import x6.h_2

public data class TextStyle(
    val color: h_2,
    val fontSize: o_2? = null,
    val fontWeight: FontWeight? = null,
) {
    // fontStyle, textDecoration, textAlign and fontFamily are always null
    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (fontSize?.hashCode() ?: 0)
        result = 31 * result + (fontWeight?.hashCode() ?: 0)
        // 923521 is 31 to the fourth power, so the result equals folding in four more fields that
        // each add zero.
        return result * 923521
    }

    override fun toString(): String {
        return "TextStyle(color=" + color + ", fontSize=" + fontSize + ", fontWeight=" + fontWeight +
            ", fontStyle=null, textDecoration=null, textAlign=null, fontFamily=null)"
    }
}
