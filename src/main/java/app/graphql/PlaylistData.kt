package app.graphql

import hh.t_2

/**
 * Wraps the single playlist returned by the playlist query.
 */
data class PlaylistData(
    val playlist: Playlist
) : t_2 {
    override fun toString(): String = "Data(playlist=$playlist)"
}
