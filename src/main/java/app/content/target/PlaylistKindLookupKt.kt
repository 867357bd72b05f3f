package app.content.target

/**
 * Exact, case-sensitive match on the enum name; an unknown id yields null.
 */
internal fun findLibraryFilterByName(id: String) = LibraryFilter.entries.find { it.name == id }
