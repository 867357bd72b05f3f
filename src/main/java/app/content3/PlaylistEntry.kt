package app.content3

import contentinfo.ContentItem as PlaylistItems
import kotlinx.datetime.Instant as Timestamp

/**
 * Pairs a playlist with when it was last played.
 */
data class PlaylistEntry(val playlist: PlaylistItems, val lastPlayedAt: Timestamp) : ContentSummary() {
    override fun getArticle(): Timestamp {
        return lastPlayedAt
    }

    override fun toString(): String {
        return "Playlist(playlist=$playlist, lastPlayedAt=$lastPlayedAt)"
    }

}
