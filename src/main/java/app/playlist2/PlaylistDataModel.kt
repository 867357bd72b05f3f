package app.playlist2

import app.content.ContentItem
import kotlinx.datetime.Instant as Timestamp

data class PlaylistDataModel (

    val id: String,
    val clientId: String?,
    val title: String,
    val description: String,
    val imageUri: String?,
    val createdAt: Timestamp,
    val updatedAt: Timestamp,
    val newUntil: Timestamp?,
    val isBookmarked: Boolean,
    val bookmarkedAt: Timestamp?,
    val isPinned: Boolean,
    val sessions: List<ContentItem>,
    val type: PlaylistType
)
