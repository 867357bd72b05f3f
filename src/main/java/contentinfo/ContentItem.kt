package contentinfo

import kotlinx.datetime.Instant

/**
 * A playlist as the domain layer holds it: its sessions ([contents]) and who owns it
 * ([accessScope]). Built by app.playlist2.PlaylistModelMapper from the stored playlist.
 */
data class ContentItem(
    val id: String,
    val clientId: String?,
    val title: String,
    val description: String,
    val imageUri: String?,
    val isFavorite: Boolean,
    val favoriteDate: Instant?,
    val isPlaylist: Boolean,
    val createdAt: Instant,
    val updatedAt: Instant,
    val newUntil: Instant?,
    val contents: List<Any?>,
    val accessScope: AccessScope,
) {
    /** The sessions, under the name most readers use. */
    val items: List<Any?>
        get() = contents

    val tracks: List<Any?>
        get() = contents

    val name: String
        get() = title
}
