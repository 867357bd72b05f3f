/*
 * A TimelineSource that wraps a ContentItem playlist and prints itself as Playlist(...).
 */
package app.content.target

import contentinfo.ContentItem

data class PlaylistTarget(val playlist: ContentItem) : TimelineSource() {
    override fun toString() = "Playlist(playlist=$playlist)"
}
