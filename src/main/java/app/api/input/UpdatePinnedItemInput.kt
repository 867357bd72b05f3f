package app.api.input

import com.apollographql.apollo3.api.Optional
import kotlinx.datetime.Instant as Timestamp

/**
 * pinned_at stays Undefined unless set, so it is omitted.
 */
data class UpdatePinnedItemInput(
  val hash: String,
  val pinned_at: Optional<Timestamp?> = Optional.Absent,
  val type: PinnedItemType
)
