/*
 * An immutable playlist record with its sessions, kind and instants; unlike PlaylistModel, it
 * requires a clientId.
 */
package contentinfo

import app.bookmark2.BookmarkedItem
import kotlinx.datetime.Instant

public data class PlaylistBaseModel(
    val id: String,
    val clientId: String,
    val title: String,
    val description: String,
    val imageUri: String?,
    val sessions: List<BookmarkedItem>,
    val type: ContentKind,
    val createdAt: Instant,
    val updatedAt: Instant,
    val newUntil: Instant?,
)
