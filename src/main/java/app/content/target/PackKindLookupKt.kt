/*
 * Finds the LibraryCollection entry whose name exactly matches id, or returns null.
 */
package app.content.target

class PackKindLookupKt {
    fun findLibraryCollectionByName(id: String) = LibraryCollection.entries.find { it.name == id }
}
