package app.content.target

/**
 * Matches the enum constant name exactly and case-sensitively; returns null when no entry matches.
 */
internal fun findLibraryCollectionByName(id: String) = LibraryCollection.entries.find { it.name == id }
