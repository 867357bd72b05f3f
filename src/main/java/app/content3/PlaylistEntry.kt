/*
 * Pairs a playlist, here the contentinfo ContentItem imported as PlaylistItems, with its
 * last-played instant, which getArticle returns.
 */
package app.content3

import contentinfo.ContentItem as PlaylistItems
import kotlinx.datetime.Instant

data class PlaylistEntry(val playlist: PlaylistItems, val lastPlayedAt: Instant) : ContentSummary() {
    override fun getArticle(): Instant {
        return lastPlayedAt
    }

    override fun toString(): String {
        return "Playlist(playlist=$playlist, lastPlayedAt=$lastPlayedAt)"
    }

}
