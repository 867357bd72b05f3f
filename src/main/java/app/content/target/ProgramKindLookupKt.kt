package app.content.target

/**
 * Exact, case-sensitive match on the enum name; an unknown id yields null.
 */
internal fun findSortOrderByName(id: String) = SortOrder.entries.find { it.name == id }
