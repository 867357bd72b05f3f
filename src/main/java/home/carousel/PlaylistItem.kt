/*
 * Wraps a playlist view item so it can serve as a carousel item's parent content; equality, hash
 * and text form all come from the playlist alone.
 */
package home.carousel

import app.navigation.NavControllerHelper
import app.playlist.model.PlaylistViewItem

class PlaylistItem(val playlist: PlaylistViewItem) : NavControllerHelper() {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is PlaylistItem && playlist == other.playlist)
    }

    override fun hashCode(): Int {
        return playlist.hashCode()
    }

    override fun toString(): String {
        return "Playlist(playlist=$playlist)"
    }
}
