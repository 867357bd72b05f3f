/*
 * Navigation payload holding a playlist id, an optional session row, and the internal and shared
 * playlist flags.
 */
package app.playlist

import app.playlist3.SessionRowViewItem

data class NavigateToContentOptions(
    val playlistId: String,
    val sessionViewItem: SessionRowViewItem?,
    val isInternalPlaylist: Boolean,
    val isSharedPlaylist: Boolean,
) : ObjectSerializer()
