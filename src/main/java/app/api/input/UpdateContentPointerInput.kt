package app.api.input

/**
 * hash and parent_hash are required; last_played_at is left out when absent.
 */
data class UpdateContentPointerInput(
  val hash: String,
  val parent_hash: String,
  val last_played_at: com.apollographql.apollo3.api.Optional<kotlinx.datetime.Instant?> = com.apollographql.apollo3.api.Optional.Absent
)
