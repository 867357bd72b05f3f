/*
 * Pin update by hash and PinnedItemType; pinned_at is omitted unless set.
 */
package app.api.input

import com.apollographql.apollo3.api.Optional
import kotlinx.datetime.Instant

data class UpdatePinnedItemInput(
  val hash: String,
  val pinned_at: Optional<Instant?> = Optional.Absent,
  val type: PinnedItemType
)
