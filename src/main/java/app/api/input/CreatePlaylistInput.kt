/*
 * Playlist creation input: only title is required, and the other fields stay Absent and are left
 * out.
 */
package app.api.input

import com.apollographql.apollo3.api.Optional


data class CreatePlaylistInput(
  val title: String,
  val description: Optional<String?> = Optional.Absent,
  val items: Optional<List<PlaylistItemInput>?> = Optional.Absent,
  val client_id: Optional<String?> = Optional.Absent
)
