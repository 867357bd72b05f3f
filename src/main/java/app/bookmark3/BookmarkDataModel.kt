/*
 * Pairs a bookmark id with its DomainMapper kind.
 */
package app.bookmark3

data class BookmarkDataModel(
    val id: String,
    val type: DomainMapper
)
