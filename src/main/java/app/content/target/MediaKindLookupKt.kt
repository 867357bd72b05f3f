package app.content.target

/**
 * Exact, case-sensitive match on the enum name; an unknown id yields null.
 */
internal fun findListSortOrderByName(id: String) = ListSortOrder.entries.find { it.name == id }
