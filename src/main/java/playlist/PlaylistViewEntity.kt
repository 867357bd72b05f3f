package playlist

import app.entity.UserKind
import kotlinx.datetime.Instant as Timestamp

/**
 * Read-side row for one playlist; the nullable timestamps are absent when not new or not
 * bookmarked.
 */
data class PlaylistViewEntity(
    val id: String,
    val clientId: String?,
    val title: String,
    val description: String,
    val imageUri: String?,
    val type: UserKind,
    val createdAt: Timestamp,
    val updatedAt: Timestamp,
    val newUntil: Timestamp?,
    val isBookmarked: Boolean,
    val bookmarkedAt: Timestamp?,
    val isHidden: Boolean,
    val isPinned: Boolean,
)
