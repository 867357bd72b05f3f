package app.api.input

import app.api.optional.OptionalInput
import app.time.Timestamp

/**
 * pinned_at stays Undefined unless set, so it is omitted.
 */
data class UpdatePinnedItemInput(
  val hash: String,
  val pinned_at: OptionalInput<Timestamp?> = OptionalInput.Undefined,
  val type: Listener
)
