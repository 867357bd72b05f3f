/*
 * Presents an enum's constants as a read-only, random-access, serializable list over the given
 * array. Position and membership come from the element's ordinal in one step rather than a scan,
 * and count only when the array holds that very constant at that index.
 */
package enumentries

import java.io.Serializable
import java.util.RandomAccess
import kotlin.collections.AbstractList

internal class EnumEntriesList<E : Enum<E>>(
    private val entries: Array<E>,
) : AbstractList<E>(), EnumEntries<E>, RandomAccess, Serializable {
    override val size: Int
        get() = entries.size

    override fun contains(element: E): Boolean {
        // An entry is contained only if it is the very constant stored at its own ordinal
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) === element
    }

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * indexOf can only ever report the element's own ordinal, so the last index is always the same
     * as the first.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
