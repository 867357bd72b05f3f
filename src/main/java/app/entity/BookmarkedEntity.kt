package app.entity

import kotlinx.datetime.Instant as Timestamp

/**
 * bookmarkedAt is non-null here, unlike the nullable bookmark timestamps elsewhere.
 */
data class BookmarkedEntity(
    val id: String,
    val type: ContentSource,
    val bookmarkedAt: Timestamp
)
