/*
 * Stores the name TypeNameFormatter gives a class, computed once at construction. That name serves
 * as value, text form, hash and equality key, so two different classes that format to the same
 * name compare equal.
 */
package app.model4

import app.util3.TypeNameFormatter
import kotlin.reflect.KClass

class TypeNameValue(type: KClass<*>) : ValueHolder {
    val typeName = TypeNameFormatter.format(type)
    override fun getValue(): String {
        return typeName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as TypeNameValue

        return typeName == other.typeName
    }

    override fun hashCode(): Int {
        return typeName.hashCode()
    }

    override fun toString(): String {
        return typeName
    }
}
