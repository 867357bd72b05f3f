package app.collection

import app.playlist2.PlaylistData

/**
 * This corresponds to the Playlist content item
 */
data class PlaylistItem(
    val playlist: PlaylistData,
    val caption: String,
) : CollectionItem() {
    /**
     * Prints the caption beside the nested playlist's own text.
     */
    override fun toString(): String = "Playlist(playlist=$playlist, caption=$caption)"
}
