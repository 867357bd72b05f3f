/*
 * Finds the ListSortOrder entry whose name exactly matches id, or returns null.
 */
package app.content.target

class MediaKindLookupKt {
    fun findListSortOrderByName(id: String) = ListSortOrder.entries.find { it.name == id }
}
