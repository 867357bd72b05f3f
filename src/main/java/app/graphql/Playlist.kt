/*
 * Pairs __typename with the PlaylistFragment parsed for one playlist object.
 */
package app.graphql

import app.fragment.PlaylistFragment

data class Playlist(
    val __typename: String,
    val playlistFragment: PlaylistFragment
)
