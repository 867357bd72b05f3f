/*
 * Wraps a value with a factory; equality and hashing use only the value.
 */
package app.errors

public class Memo public constructor(public val value: Any, public val factory: () -> Any?) {
    override fun equals(other: Any?): Boolean = this === other ||
        (other is Memo && value == other.value)

    override fun hashCode(): Int = value.hashCode()
}
