/*
 * Holds many one-argument functions in one class, and the kind given at construction selects which
 * one invoke runs. Some kinds transform their input: sorting with an IndexedComparator, reducing
 * recommended items to pack ids, keeping unfinished packs, turning a user into an id string,
 * parsing a long, or testing for Success or a positive count. Others only act for their effect,
 * such as logging a Throwable or calling x_2 with the value, and then return Unit. An input of the
 * wrong type for the chosen kind fails with ClassCastException.
 */
package app.pinned

import app.category.PackModel
import app.content.kind.PackKind
import app.content.kind.RecommendedPinnedItem
import app.flow2.ListAdapter
import app.log.Logger2
import app.serialization.UserModel
import app.util.optional.Optional2
import app.util.optional.Success
import h3.a0_2
import h3.x_2
import sorting.IndexedComparator

// Several small functions selected by kind; the ones without a result return Unit.
class SortRenderer(@JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind not matched below, including negatives and values above 28, falls to the else
        // branch.
        when (kind) {
            0 -> {
                val pinnedItems = p1 as List<Any?>
                return pinnedItems.sortedWith(IndexedComparator(26))
            }
            1 -> {
                val recommended = p1 as List<RecommendedPinnedItem>
                // Keeps only pack-kind items and maps them to their ids in the original order;
                // RecommendedPinnedItemsUseCase relies on this.
                return recommended
                    .filter { it.type == PackKind.PACK }
                    .map { it.id }
            }
            2 -> {
                val packs = p1 as List<PackModel>
                return packs.filter { !it.isFinished }
            }
            3 -> {
                val it = p1 as Boolean
                return it
            }
            4 -> {
                val pinnedItems = p1 as List<Any?>
                return pinnedItems.sortedWith(IndexedComparator(28))
            }
            5 -> {
                val u = (p1 as Optional2<UserModel?>).value
                // A null optional value and a null id both yield the string "-1".
                return u?.id ?: "-1"
            }

            6 -> {
                val id = p1 as String
                // toLong throws NumberFormatException for a non-numeric id; the "-1" from kind 5
                // parses to -1.
                return id.toLong()
            }
            7 -> {
                val t = p1 as Throwable
                Logger2.error(t)
            }
            8 -> {
                val t = p1 as Throwable
                Logger2.error(t)
            }
            9 -> {
                val t = p1 as Throwable
                Logger2.error(t)
            }
            10 -> {
                val it = p1 as Int
                // Zero and negative counts give false.
                return it > 0
            }
            11 -> {
                val it = p1 as Optional2<*>
                return it is Success<*>
            }
            12 -> {
                val t = p1 as Throwable
                Logger2.error(t)
            }
            13 -> {
                val it = p1 as Optional2<*>
                return it is Success<*>
            }
            14 -> {
                val it = p1 as a0_2
                x_2.b(it)
            }
            15 -> {
                val it = p1 as a0_2
                x_2.b(it)
            }
            16 -> {
                val item = p1 as Pair<*, *>
                return item
            }
            17 -> {
                val item = p1 as Pair<*, *>
                return item.first
            }
            18 -> {
                // This kind only checks the input type and returns Unit.
                p1 as ListAdapter
            }
            19 -> {
                val it = p1 as a0_2
                x_2.o(it, 10.0f)
            }
            20 -> {
                val it = p1 as a0_2
                x_2.o(it, 2.0f)
            }
            21 -> {
                val it = p1 as a0_2
                x_2.o(it, 3.0f)
            }
            22 -> {
                val it = p1 as a0_2
                x_2.o(it, 4.0f)
            }
            23 -> {
                val it = p1 as a0_2
                x_2.o(it, 5.0f)
            }
            24 -> {
                val it = p1 as a0_2
                x_2.o(it, 7.0f)
            }
            25 -> {
                val it = p1 as a0_2
                x_2.o(it, 8.0f)
            }
            26 -> {
                val it = p1 as a0_2
                x_2.n(it)
            }
            27 -> {
                val it = p1 as a0_2
                x_2.o(it, 1.0f)
            }
            28 -> {
                val it = p1 as a0_2
                x_2.o(it, 6.0f)
            }
            else -> {
                val it = p1 as a0_2
                x_2.o(it, 9.0f)
            }
        }
        // Branches that return nothing end here, so their callers receive Unit.
        return Unit
    }
}
