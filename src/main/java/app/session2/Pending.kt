/*
 * Equality and hashing use only value; two Pendings holding null are equal and hash to 0.
 */
package app.session2

class Pending(val value: String?) {
    override fun equals(other: Any?): Boolean {
        return other is Pending && value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Pending(value=$value)"
    }
}
