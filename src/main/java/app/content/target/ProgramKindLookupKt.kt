/*
 * Finds the SortOrder entry whose name exactly matches id, or returns null.
 */
package app.content.target

class ProgramKindLookupKt {
    fun findSortOrderByName(id: String) = SortOrder.entries.find { it.name == id }
}
