package app.api.input

import app.api.optional.OptionalInput

/**
 * title is required; description stays Undefined and is omitted unless set.
 */
data class CreatePlaylistInput(
  val title: String,
  val description: OptionalInput<String?> = OptionalInput.Undefined,
  val items: com.bumptech.glide.f_2,
  val client_id: com.bumptech.glide.f_2
)
