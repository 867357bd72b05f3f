/*
 * A created playlist as returned: its GraphQL __typename plus the playlistFragment fields.
 */
package app.graphql

import app.fragment.PlaylistFragment

data class CreatePlaylist(
    val __typename: String,
    val playlistFragment: PlaylistFragment
)
