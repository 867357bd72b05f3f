/*
 * Wraps a FileEntityStore. Kind 0 returns the filtered list; every other kind removes the items
 * and returns Unit.
 */
package app.cache.query

class ListHandler(private val owner: FileEntityStore, private val kind: Int) : (List<Any?>) -> Any? {
    override fun invoke(items: List<Any?>): Any? {
        when (kind) {
            0 -> return owner.filterNewFiles(items)
            else -> {
                owner.removeFiles(items)
                return Unit
            }
        }
    }
}
