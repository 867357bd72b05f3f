/*
 * Pairs a bookmarked playlist with its updated content model; toString prints the label Params
 * instead of the class name.
 */
package app.content3

import app.bookmark2.BookmarkedItem
import contentinfo.ContentItem as PlaylistModel

data class PlaylistUpdateParams(
    val originalPlaylist: BookmarkedItem,
    val updatedPlaylist: PlaylistModel
) {
    override fun toString(): String = "Params(originalPlaylist=$originalPlaylist, updatedPlaylist=$updatedPlaylist)"
}
