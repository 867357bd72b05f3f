package sorting

import app.content.kind.PinnedItem
import java.util.Comparator

/**
 * Orders pinned items by their place in the user's order, lowest number first. [kind] is the
 * comparator's slot among the app's merged comparators (26 to 28 sort pinned items).
 */
class IndexedComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues((o1 as PinnedItem).number, (o2 as PinnedItem).number)
}
