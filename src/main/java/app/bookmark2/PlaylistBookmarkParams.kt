/*
 * Pairs a playlist id with the bookmark state wanted for it.
 */
package app.bookmark2

data class PlaylistBookmarkParams(val playlistId: String, val isBookmarked: Boolean) {
    override fun toString(): String = "Params(playlistId=$playlistId, isBookmarked=$isBookmarked)"
}
