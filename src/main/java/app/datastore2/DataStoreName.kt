/*
 * Wraps a name so that its string alone decides equality, hash code and text form, so instances
 * with equal names are interchangeable as keys.
 */
package app.datastore2

class DataStoreName(val name: String) {
    override fun equals(other: Any?): Boolean {
        return if (other is DataStoreName) {
            name == other.name
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }
}
