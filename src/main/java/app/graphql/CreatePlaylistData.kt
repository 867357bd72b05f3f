package app.graphql

import hh.t_2

/**
 * Response payload for the createPlaylist mutation; never null.
 */
data class CreatePlaylistData(
    val createPlaylist: CreatePlaylist
) : t_2 {
    override fun toString(): String = "Data(createPlaylist=$createPlaylist)"
}
