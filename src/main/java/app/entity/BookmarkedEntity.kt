/*
 * Holds one bookmark: the item's id, its content source type, and the time it was bookmarked.
 */
package app.entity

import kotlinx.datetime.Instant

data class BookmarkedEntity(
    val id: String,
    val type: ContentSource,
    val bookmarkedAt: Instant
)
