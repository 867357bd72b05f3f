/*
 * A PlaylistViewEvent case that carries the PlaylistViewItem of the copied playlist.
 */
package app.playlist

import app.playlist.model.PlaylistViewItem

data class PlaylistCopied(val viewItem: PlaylistViewItem): PlaylistViewEvent()
