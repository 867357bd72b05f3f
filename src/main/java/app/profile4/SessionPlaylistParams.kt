/*
 * Carries one session's id and kind, plus the ids of playlists to add it to and remove it from.
 */
package app.profile4

import contentinfo.ContentKind

data class SessionPlaylistParams(
    val sessionId: String,
    val sessionType: ContentKind,
    val addToPlaylistIds: List<String>,
    val removeFromPlaylistIds: List<String>
) {
    /**
     * Prints with the label "Params" in place of the data class name.
     */
    override fun toString(): String =
        "Params(sessionId=$sessionId, sessionType=$sessionType, addToPlaylistIds=$addToPlaylistIds, removeFromPlaylistIds=$removeFromPlaylistIds)"
}
