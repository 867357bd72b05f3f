/*
 * Parses a hex color of 3, 4, 6 or 8 digits, with an optional leading #, into an ARGB Long. Short
 * forms have each digit doubled, and a missing alpha is filled in as ff, which means fully opaque.
 */
package app.color


private val hexPattern = Regex("#?([0-9a-f]{3,8})", RegexOption.IGNORE_CASE)

fun doubleEachChar(s: String): String = s.asSequence().map { "$it$it" }.reduce(String::plus)

internal fun parseArgb(rgbaHex: String): Long {
    var hex = hexPattern.find(rgbaHex)?.groups?.get(1)?.value?.lowercase()
        ?: throw IllegalArgumentException("The provided colorHex '${rgbaHex}' is not a valid color hex")

    hex = when (hex.length) {
        // For example, "abc" becomes "abcf" and then "aabbccff".
        3 -> doubleEachChar(hex + "f")
        4 -> doubleEachChar(hex)
        6 -> hex + "ff"
        8 -> hex
        else -> throw IllegalArgumentException("The provided colorHex '${rgbaHex}' is not in a supported format")
    }

    // For example, "11223344" becomes 0x44112233.
    val ulong = hex.toLong(16)

    // Move the trailing alpha byte to the front (RGBA -> ARGB)
    return ((ulong shl 24) and 0xff000000L) or (ulong shr 8)
}
