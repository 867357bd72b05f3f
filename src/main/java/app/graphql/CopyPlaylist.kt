/*
 * Holds one copyPlaylist result: its GraphQL type name plus the playlist fields parsed as
 * PlaylistFragment.
 */
package app.graphql

import app.fragment.PlaylistFragment

data class CopyPlaylist(
    val __typename: String,
    val playlistFragment: PlaylistFragment,
)
