package app.graphql

import app.api.ResponseBody

/**
 * Response root holding the current user's playlists, possibly empty.
 */
data class UserPlaylistsData(
    val userPlaylists: List<UserPlaylist>
) : ResponseBody {
    override fun toString(): String {
        return "Data(userPlaylists=$userPlaylists)"
    }
}
