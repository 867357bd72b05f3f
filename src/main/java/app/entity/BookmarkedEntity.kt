package app.entity

import time.Timestamp

/**
 * bookmarkedAt is non-null here, unlike the nullable bookmark timestamps elsewhere.
 */
data class BookmarkedEntity(
    val id: String,
    val type: ContentSource,
    val bookmarkedAt: Timestamp
)
