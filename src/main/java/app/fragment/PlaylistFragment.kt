package app.fragment

import app.api.input.PlaylistType
import kotlinx.datetime.Instant

/**
 * Items are hash and type pairs. Only description, client_id, image and new_until may be null.
 */
data class PlaylistFragment(
  val created_at: Instant,
  val description: String?,
  val id: String,
  val client_id: String?,
  val image: Transform?,
  val items: List<Item>,
  val title: String,
  val type: PlaylistType,
  val updated_at: Instant,
  val new_until: Instant?
)
