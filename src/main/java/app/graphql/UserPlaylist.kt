/*
 * Pairs a playlist's GraphQL __typename with its PlaylistFragment fields, printed under the label
 * UserPlaylist.
 */
package app.graphql

import app.fragment.PlaylistFragment

data class UserPlaylist(
    val __typename: String,
    val playlistFragment: PlaylistFragment
) {
    override fun toString(): String {
        return "UserPlaylist(__typename=$__typename, playlistFragment=$playlistFragment)"
    }
}
