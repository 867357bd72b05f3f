/*
 * Wraps an optional playlist as a content item with a short toString.
 */
package app.intro4

import app.util.optional.Optional2

/**
 *  A playlist item.
 */
data class PlaylistItem(@JvmField val playlistOp: Optional2<*>) : ContentItem() {
    override fun toString(): String = "Playlist(playlistOp=$playlistOp)"
}
