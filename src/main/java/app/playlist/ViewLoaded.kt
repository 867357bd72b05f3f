/*
 * A PlaylistViewEvent case that carries the loaded PlaylistViewItem.
 */
package app.playlist

import app.playlist.model.PlaylistViewItem

data class ViewLoaded(val viewItem: PlaylistViewItem): PlaylistViewEvent()
