/*
 * Immutable value holding a playlist's identity, text, image, kind, timestamps, and bookmark,
 * hidden and pinned flags; nullable fields are optional.
 */
package playlist

import app.entity.UserKind
import kotlinx.datetime.Instant

data class PlaylistViewEntity(
    val id: String,
    val clientId: String?,
    val title: String,
    val description: String,
    val imageUri: String?,
    val type: UserKind,
    val createdAt: Instant,
    val updatedAt: Instant,
    val newUntil: Instant?,
    val isBookmarked: Boolean,
    val bookmarkedAt: Instant?,
    val isHidden: Boolean,
    val isPinned: Boolean,
)
