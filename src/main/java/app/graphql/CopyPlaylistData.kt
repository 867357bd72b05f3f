package app.graphql

import hh.t_2

/**
 * copyPlaylist is non-null, so the parse fails if the server returns null.
 */
data class CopyPlaylistData(val copyPlaylist: CopyPlaylist) : t_2 {
    // Printed under the operation's response type name "Data".
    override fun toString(): String = "Data(copyPlaylist=$copyPlaylist)"
}
