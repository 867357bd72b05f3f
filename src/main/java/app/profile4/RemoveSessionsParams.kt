package app.profile4

import contentinfo.ContentItem as PlaylistModel

/**
 * Params used to remove sessions from some playlist.
 */
data class RemoveSessionsParams(
    val playlist: PlaylistModel,
    val removedSessionIds: List<String>
) {
    /**
     * Prints the full playlist along with the ids being removed.
     */
    override fun toString(): String = "Params(playlist=$playlist, removedSessionIds=$removedSessionIds)"
}
