/*
 * Wraps a string so wrappers compare, hash and print exactly as their text.
 */
package app.modifiers

class TextValue(val text: String) {
    override fun equals(other: Any?): Boolean {
        return if (other !is TextValue) false
        else text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String { return text }
}
