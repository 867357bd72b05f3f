/*
 * Full playlist record read by PlaylistModelMapper: like the base model but with a nullable
 * clientId, bookmark and pin state, and sessions as full content items.
 */
package app.playlist2

import app.content.ContentItem
import kotlinx.datetime.Instant

data class PlaylistDataModel (

    val id: String,
    val clientId: String?,
    val title: String,
    val description: String,
    val imageUri: String?,
    val createdAt: Instant,
    val updatedAt: Instant,
    val newUntil: Instant?,
    val isBookmarked: Boolean,
    val bookmarkedAt: Instant?,
    val isPinned: Boolean,
    val sessions: List<ContentItem>,
    val type: PlaylistType
)
