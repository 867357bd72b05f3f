/*
 * Base holder of key-to-value extras in an ordered map; equality, hash and text come from the map
 * alone, whatever the subclass.
 */
package app.lifecycle.extras

abstract class CreationExtras {
    val extras: LinkedHashMap<Key<*>, Any?> = LinkedHashMap()

    abstract operator fun <T> get(key: Key<T>): T?

    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
