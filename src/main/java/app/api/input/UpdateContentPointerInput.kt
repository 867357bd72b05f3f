package app.api.input

/**
 * All three fields are required; none has a default.
 */
data class UpdateContentPointerInput(
  val hash: String,
  val parent_hash: String,
  val last_played_at: com.bumptech.glide.f_2
)
