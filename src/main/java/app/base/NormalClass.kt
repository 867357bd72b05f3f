/*
 * A placeholder with value equality over its ComposerHolder: two instances are equal, and hash
 * alike, exactly when those values are equal.
 */
package app.base

class NormalClass(val value: ComposerHolder) : Placeholder() {
    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is NormalClass) {
            return false
        }

        if (value != other.value) {
            return false
        }

        return true
    }

    override fun toString(): String {
        return "NormalClass(value=$value)"
    }
}
