package app.cache.query

import app.entity.CourseViewEntity
import java.util.concurrent.Callable

/**
 * A [java.util.concurrent.Callable] that maps a list of [CourseViewEntity] to their ids
 * and passes them to [EnumConverters].
 *
 * @property owner The repository instance.
 * @property items The list of CourseViewEntity to process.
 * @property kind Selects the repository call that receives the ids.
 */
class ItemIdsTask(
    val owner: LibraryDao,
    val items: List<*>,
    val kind: Int
) : Callable<Any?> {

    /**
     * Kind 0 sends the ids to updateItemIds and any other kind to deleteItemIds. Every element
     * must be a CourseViewEntity and owner must be an EnumConverters, or the casts throw
     * ClassCastException.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val list = items
                val owner = owner
                // Sized to the input, so an empty list passes an empty id list on rather than
                // skipping the call.
                val mapped = ArrayList<Any?>(list.size)
                for (element in list) {
                    mapped.add((element as CourseViewEntity).id)
                }
                (owner as EnumConverters).updateItemIds(mapped)
            }
            else -> {
                val list = items
                val owner = owner
                val mapped = ArrayList<Any?>(list.size)
                for (element in list) {
                    mapped.add((element as CourseViewEntity).id)
                }
                (owner as EnumConverters).deleteItemIds(mapped)
            }
        }
        // The result is always Unit, whichever branch ran.
        return Unit
    }
}
