/*
 * Query result holding the list of user playlists, printed under the label Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class UserPlaylistsData(
    val userPlaylists: List<UserPlaylist>
) : Query.Data {
    override fun toString(): String {
        return "Data(userPlaylists=$userPlaylists)"
    }
}
