/*
 * Text helpers: underscores become capitalized spaced words, and spaces become %20.
 */
package presentation

fun String.toSpacedWords(): String {
    return replace("_", " ")
        .split(" ")
        .joinToString(" ") {
            // For example, "daily_wisdom" becomes "Daily Wisdom"; other letters keep their case.
            it.replaceFirstChar { it.uppercase() }
        }
}

fun String.encodeSpaces(): String {
    return replace(" ", "%20")
}
