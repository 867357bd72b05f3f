/*
 * A placeholder with value equality over its type: two instances are equal, and hash alike,
 * exactly when their types are equal.
 */
package app.base

import types.TypeContext

class LocalClass(val type: TypeContext) : Placeholder() {
    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is LocalClass) {
            return false
        }

        if (type != other.type) {
            return false
        }

        return true
    }

    override fun toString(): String {
        return "LocalClass(type=$type)"
    }
}
