/*
 * Mutation result wrapping the playlist returned by updatePlaylist.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class UpdatePlaylistData(
  val updatePlaylist: UpdatePlaylist,
) : Mutation.Data
