package app.dalrozo

import contentinfo.ContentItem
import app.playlist3.SessionRowViewItem

/**
 * Holds the playlist model together with an optional list of items that replaces
 * the playlist's own sessions in the processed content.
 */
class PlaylistWithItems(
    val playlistModel: ContentItem,
    val items: List<SessionRowViewItem>?,
)
