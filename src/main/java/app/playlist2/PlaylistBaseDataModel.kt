/*
 * Flat playlist row with a non-null clientId, its sessions as PlaylistSession references and no
 * bookmark or pin state.
 */
package app.playlist2

import kotlinx.datetime.Instant

data class PlaylistBaseDataModel (

    val id: String,
    val clientId: String,
    val title: String,
    val description: String,
    val imageUri: String?,
    val createdAt: Instant,
    val updatedAt: Instant,
    val newUntil: Instant?,
    val sessions: List<PlaylistSession>,
    val type: PlaylistType
)
