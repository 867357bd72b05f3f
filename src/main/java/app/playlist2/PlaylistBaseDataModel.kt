package app.playlist2

import kotlinx.datetime.Instant as Timestamp

data class PlaylistBaseDataModel (

    val id: String,
    val clientId: String,
    val title: String,
    val description: String,
    val imageUri: String?,
    val createdAt: Timestamp,
    val updatedAt: Timestamp,
    val newUntil: Timestamp?,
    val sessions: List<PlaylistSession>,
    val type: PlaylistType
)
