/*
 * Pairs the updated playlist's __typename with its PlaylistFragment fields.
 */
package app.graphql

import app.fragment.PlaylistFragment

data class UpdatePlaylist(
  val __typename: String,
  val playlistFragment: PlaylistFragment,
)
