/*
 * Holds one playlist's fields; timestamps are kotlinx-datetime Instants, newUntil may be null, and
 * sessions defaults to empty.
 */
package app.entity

import kotlinx.datetime.Instant

data class PlaylistEntity(
    val id: String,
    val clientId: String?,
    val title: String,
    val description: String,
    val imageUri: String?,
    val type: UserKind,
    val createdAt: Instant,
    val updatedAt: Instant,
    val newUntil: Instant?,
    val isHidden: Boolean,
    val sessions: List<Any> = emptyList()
)
