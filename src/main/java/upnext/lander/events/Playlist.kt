/*
 * Lander content item that wraps a playlist view item for display.
 */
package upnext.lander.events

import app.playlist.model.PlaylistViewItem

data class Playlist(val playlist: PlaylistViewItem) : LanderContentItem()
