package app.graphql

import app.network.apollo.ResponseBody

/**
 * deletePlaylist is non-null, so its absence fails parsing.
 */
data class DeletePlaylistData(
    val deletePlaylist: DeletePlaylistPayload
) : ResponseBody {
    override fun toString(): String {
        return "Data(deletePlaylist=$deletePlaylist)"
    }
}
