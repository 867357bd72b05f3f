/*
 * A ContentItem for a playlist: one bookmarked item to play, the playlist name as parentId, the
 * last-played instant, an optional image and the playlist model.
 */
package app.content3

import app.bookmark2.BookmarkedItem
import contentinfo.ContentItem as PlaylistItems
import kotlinx.datetime.Instant

data class PlaylistItem(val playableContentModel: BookmarkedItem, val parentId: String, val lastPlayedAt: Instant, val imageUri: String?, val playlistModel: PlaylistItems) :
    ContentItem() {

    /**
     * getTitle, getArticle and getAuthor return the parentId, lastPlayedAt and
     * playableContentModel fields unchanged.
     */
    override fun getTitle(): String {
        return parentId
    }

    override fun getArticle(): Instant {
        return lastPlayedAt
    }

    override fun getAuthor(): BookmarkedItem? {
        return playableContentModel
    }

    override fun toString(): String {
        return "Playlist(playableContentModel=$playableContentModel, parentId=$parentId, lastPlayedAt=$lastPlayedAt, imageUri=$imageUri, playlistModel=$playlistModel)"
    }
}
