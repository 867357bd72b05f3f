/*
 * Parent pack or playlist view item, both null by default.
 */
package app.navigation4

import pack.PackDetailsViewItem
import app.playlist.model.PlaylistViewItem

data class ParentContainerViewItem(
    val packDetailsViewItem: PackDetailsViewItem? = null,
    val playlistViewItem: PlaylistViewItem? = null
)
