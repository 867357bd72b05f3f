package app.entity

import kotlinx.datetime.Instant as Timestamp

/**
 * Sessions default to empty; clientId, imageUri and newUntil may be null.
 */
data class PlaylistEntity(
    val id: String,
    val clientId: String?,
    val title: String,
    val description: String,
    val imageUri: String?,
    val type: UserKind,
    val createdAt: Timestamp,
    val updatedAt: Timestamp,
    val newUntil: Timestamp?,
    val isHidden: Boolean,
    val sessions: List<Any> = emptyList()
)
