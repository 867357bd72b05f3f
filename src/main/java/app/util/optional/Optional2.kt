/*
 * Holds either one value or nothing. The sealed base defines equality, hashing and text for both
 * cases, so a Success and Empty compare, hash and print the same way wherever they are used.
 */
package app.util.optional

/**
 * Container object which may contain a value.
 */
sealed class Optional2<out T> {

    object Empty : Optional2<Nothing>()
    data class Success<T>(val value: T) : Optional2<T>()

    /**
     * Returns the held value, or throws NullPointerException when empty.
     */
    inline fun getOrThrow() = when (this) {
        is Success -> value
        else -> throw NullPointerException()
    }

    inline fun getOrNull(): T? = when (this) {
        is Success -> value
        else -> null
    }

    /** Same as [getOrNull], under the name most callers use. */
    fun orNull(): T? = getOrNull()

    /**
     * Two Success instances are equal when their values are equal, and Empty equals only Empty.
     */
    final override fun equals(other: Any?): Boolean = when (this) {
        is Success -> other is Success<*> && value == other.value
        is Empty -> other is Empty
    }

    /**
     * Success(null) and Empty both hash to 0 but are still unequal.
     */
    final override fun hashCode(): Int = when (this) {
        is Success -> value?.hashCode() ?: 0
        is Empty -> 0
    }

    final override fun toString(): String = when (this) {
        is Success -> "Optional.Present(value=$value)"
        is Empty -> "Optional.Absent"
    }

    companion object
}
