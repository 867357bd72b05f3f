/*
 * A ViewEvent carrying a playlist view item and its caption.
 */
package app.collection.view

import app.playlist.model.PlaylistViewItem

data class Playlist(
    val playlist: PlaylistViewItem,
    val caption: String
) : ViewEvent()
