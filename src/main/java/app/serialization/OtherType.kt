package app.serialization

import app.zenmetro.NamedEntry

/**
 * A subscription type the app has no offer for, kept under the server's name.
 */
class OtherType(@JvmField val value: String) : NamedEntry(value) {
    override fun equals(other: Any?): Boolean = other is OtherType && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "OtherType(value=$value)"
}
