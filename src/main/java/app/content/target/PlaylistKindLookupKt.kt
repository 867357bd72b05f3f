/*
 * Finds the LibraryFilter entry whose name exactly matches id, or returns null.
 */
package app.content.target

class PlaylistKindLookupKt {
    fun findLibraryFilterByName(id: String) = LibraryFilter.entries.find { it.name == id }
}
