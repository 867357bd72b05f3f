/*
 * Wraps a string as a ValueHolder whose value, equality, hash and text form all come from that
 * string alone.
 */
package app.model4

class TextValue(private val value: String) : ValueHolder {
    override fun getValue(): String = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextValue) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
