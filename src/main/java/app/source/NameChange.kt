/*
 * An event carrying a name string; two instances are equal and hash alike exactly when their names
 * match, so duplicates compare equal.
 */
package app.source

class NameChange(
    val name: String,
) : EventHandlerBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameChange) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "NameChange(name=$name)"
    }
}
