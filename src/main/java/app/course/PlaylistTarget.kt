/*
 * Wraps a ContentItem playlist as a ClipBase subtype, printed with a Playlist label.
 */
package app.course

import contentinfo.ContentItem

internal data class PlaylistTarget(val playlist: ContentItem) : ClipBase() {
    override fun toString() = "Playlist(playlist=$playlist)"
}
