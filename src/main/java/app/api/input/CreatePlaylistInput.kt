package app.api.input

import com.apollographql.apollo3.api.Optional


/**
 * title is required; description stays Undefined and is omitted unless set.
 */
data class CreatePlaylistInput(
  val title: String,
  val description: Optional<String?> = Optional.Absent,
  val items: com.bumptech.glide.f_2,
  val client_id: com.bumptech.glide.f_2
)
