package app.graphql

import hh.Operation

/**
 * Response data of updatePlaylist, one playlist wrapped with its typename.
 */
data class UpdatePlaylistData(
  val updatePlaylist: UpdatePlaylist,
) : Operation.Data
